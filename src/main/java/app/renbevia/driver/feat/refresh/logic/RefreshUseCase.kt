/*
 * Two RxJava Single chains fetch driver state from the remote API and cache it into the user and
 * dashboard repositories and the local DAO. refresh runs the home dashboard, settings (through
 * RefreshSettingsMapper), log list and unidentified-event calls in sequence. update runs the home
 * dashboard and current-day log id calls, then reads violations from the DAO. Each flatMap stage
 * receives the previous RefreshResponse and returns a copy, so stages run strictly one after
 * another and keep earlier fields. A 401 at any stage sets success and flag to false, but later
 * stages still execute; other non-200 codes fall back to the values last cached in the
 * repositories.
 */
package app.renbevia.driver.feat.refresh.logic

import app.renbevia.driver.ext.formatToUTCLong
import app.renbevia.driver.ext.toLogDate
import app.renbevia.driver.feat.dashboard.logic.DashboardRepository
import app.renbevia.driver.feat.dashboard.logic.Status
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.date.logic.DateModel
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.user.logic.UserModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.violation.logic.ViolationRepository
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class RefreshUseCase(
    private val api: RefreshApi,
    private val dao: RefreshDao,
    internal val userRepository: UserRepository,
    private val dashboardRepository: DashboardRepository,
    private val eventRepository: EventRepository,
    private val violationRepository: ViolationRepository
) {

    /**
     * Full sync: builds the response from the home call, then each later stage overwrites only its
     * own fields, so success and flag set to false by a 401 stay false unless a later stage
     * replaces the whole object.
     */
    fun refresh(model: UserModel): Single<RefreshResponse> {
        return api.fetchHomeApi(model.authToken, model.uniqueDeviceId)
            .map {
                when (it.code()) {
                    200 -> {
                        val result = it.body()?.data
                        if (result != null) {
                            val dashboard = result.toModel()
                            // The status name is the last underscore-separated part of
                            // currentStatus, e.g. "A_B" gives "B"; a missing status becomes "OFF"
                            // and a missing updatedAt gives time -1.
                            val status = Status(
                                name = result.currentStatus?.split("_")?.last() ?: "OFF",
                                time = result.updatedAt?.formatToUTCLong() ?: -1
                            )
                            // The sync time, dashboard and status are cached only when a body with
                            // data arrives, so the fallback branches below read the last
                            // successful values.
                            dashboardRepository.lastSyncTime = System.currentTimeMillis()
                            dashboardRepository.data = dashboard
                            userRepository.status = status
                            // Only this branch sets success and flag to true explicitly; the
                            // fallbacks rely on RefreshResponse defaults.
                            RefreshResponse(
                                flag = true,
                                success = true,
                                status = status,
                                dashboard = dashboard
                            )
                        } else {
                            // A 200 with no data is treated like a non-401 error and returns the
                            // cached dashboard and status.
                            RefreshResponse(
                                dashboard = dashboardRepository.data,
                                status = userRepository.status
                            )
                        }
                    }
                    401 -> {
                        RefreshResponse(success = false, flag = false)
                    }
                    else -> {
                        RefreshResponse(
                            dashboard = dashboardRepository.data,
                            status = userRepository.status
                        )
                    }
                }
            }
            .flatMap { response ->
                api.settings(model.authToken, model.uniqueDeviceId)
                    .map(RefreshSettingsMapper(this, response))
            }
            .flatMap { response ->
                api.getLogList(model.authToken, model.uniqueDeviceId)
                    .map {
                        when (it.code()) {
                            200 -> {
                                // Each day's logDate is converted with toLogDate before sorting,
                                // so sorting is done on converted values and the first element is
                                // the newest day.
                                val dates = it.body()?.data
                                    ?.map { day ->
                                        day.copy(logDate = day.logDate?.toLogDate())
                                    }
                                    ?.sortedByDescending { day -> day.logDate }
                                // An empty list skips dao.refresh, leaving previously stored days
                                // in place.
                                dates?.let { list ->
                                    if (list.isNotEmpty()) dao.refresh(list)
                                }
                                // True if any day carries a non-empty violations list; a missing
                                // body gives false.
                                val violation =
                                    dates?.any { day -> !day.violations.isNullOrEmpty() } ?: false
                                // When no days arrive, an empty DateModel supplies the trailers
                                // and shipping doc below.
                                val date = dates?.firstOrNull() ?: DateModel()
                                // eventTime is fixed at 0 here; only trailers and shipping doc
                                // come from the newest day.
                                val doc = DocModel(
                                    eventTime = 0,
                                    trailers = date.trailers,
                                    shippingDoc = date.shippingDoc
                                )
                                // Notes of the most recent duty status event
                                val notes =
                                    dates?.map { day -> day.hosEvents ?: emptyList() }?.flatten()
                                        ?.sortedByDescending { event -> event.logDate }
                                        ?.firstOrNull { event -> event.toEntity(event.logDate ?: "").isStatus == true }?.notes
                                        ?.joinToString(",") ?: ""
                                // The newest day is cached in userRepository so the non-200 branch
                                // of a later sync can reuse it.
                                val newDate = date.toEntity()
                                userRepository.doc = doc
                                userRepository.date = newDate
                                userRepository.violation = violation
                                response.copy(
                                    date = newDate,
                                    violation = violation,
                                    doc = doc,
                                    notes = notes
                                )
                            }
                            401 -> {
                                response.copy(success = false, flag = false)
                            }
                            else -> {
                                // Unlike the 401 branch, flag is left as set by earlier stages
                                // while success becomes false and date, doc, status and violation
                                // come from the cache.
                                response.copy(
                                    success = false,
                                    date = userRepository.date,
                                    doc = userRepository.doc,
                                    status = userRepository.status,
                                    violation = userRepository.violation
                                )
                            }
                        }
                    }
            }
            .flatMap { response ->
                api.fetchUnidentifiedEvents(model.authToken, model.uniqueDeviceId)
                    .map {
                        when (it.code()) {
                            200 -> {
                                // Every event from the server is marked isSync = true before
                                // upserting; a missing body upserts an empty list.
                                val newList = it.body()?.data?.map { stored ->
                                    stored.toModel().copy(isSync = true)
                                } ?: emptyList()
                                Timber.i("stored:$newList")
                                dao.upsertStored(newList)
                                // This stage only updates the DAO and passes the response on
                                // unchanged.
                                response
                            }
                            401 -> {
                                response.copy(success = false, flag = false)
                            }
                            else -> {
                                response
                            }
                        }
                    }
            }
    }

    /**
     * Lighter sync: dashboard and today's log id from the network, violation state from the local
     * DAO, with no settings or log list call.
     */
    fun update(model: UserModel): Single<RefreshResponse> {
        return api.fetchHomeApi(model.authToken, model.uniqueDeviceId)
            .map {
                when (it.code()) {
                    200 -> {
                        val result = it.body()?.data
                        if (result != null) {
                            val dashboard = result.toModel()
                            val status = Status(
                                name = result.currentStatus?.split("_")?.last() ?: "OFF",
                                time = result.updatedAt?.formatToUTCLong() ?: -1
                            )

                            dashboardRepository.lastSyncTime = System.currentTimeMillis()
                            dashboardRepository.data = dashboard
                            userRepository.status = status

                            // Unlike refresh, success is not set here, only flag.
                            RefreshResponse(
                                flag = true,
                                dashboard = dashboard,
                                status = status
                            )
                        } else {
                            // flag stays true even when the body has no data, so only a 401 clears
                            // it in this stage.
                            RefreshResponse(
                                flag = true,
                                dashboard = dashboardRepository.data,
                                status = userRepository.status
                            )
                        }
                    }
                    401 -> {
                        RefreshResponse(success = false, flag = false)
                    }
                    else -> {
                        RefreshResponse(
                            flag = true,
                            dashboard = dashboardRepository.data,
                            status = userRepository.status
                        )
                    }
                }
            }
            .flatMap { response ->
                api.getCurrentDayLogId(model.authToken, model.uniqueDeviceId)
                    .map {
                        when (it.code()) {
                            200 -> {
                                val log = it.body()?.data
                                // A missing log yields an empty id and a null date, but that
                                // entity is only used when log is non-null.
                                val id = log?._id ?: ""
                                val logDate = log?.logDate?.toLogDate()
                                val newDate = DateEntity(id, logDate)
                                // The cache is updated only when the server returned a log;
                                // otherwise the cached date is kept.
                                if (log != null) {
                                    userRepository.date = newDate
                                    response.copy(date = newDate)
                                } else {
                                    response.copy(date = userRepository.date)
                                }
                            }
                            401 -> {
                                response.copy(success = false, flag = false)
                            }
                            else -> {
                                // A non-401 error keeps success and flag unchanged and reuses the
                                // cached date.
                                response.copy(date = userRepository.date)
                            }
                        }
                    }
            }
            .flatMap { response ->
                dao.getAllViolation().map {
                    response.copy(violation = it.isNotEmpty())
                }
            }
    }
}
