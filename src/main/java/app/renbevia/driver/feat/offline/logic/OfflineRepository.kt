/*
 * Pushes offline-recorded data to the server and records which local rows have been delivered.
 * sync runs four independent pipelines (events, documents, certifications, stored records). Each
 * pipeline reads its pending rows from the DAO, sends them as one batch, marks them synced only on
 * HTTP 200, and reduces the result to a Boolean. An empty backlog counts as success, and an upload
 * error counts as failure. The per-record methods return the raw Response to the caller and mark
 * only rows matching that record's time or date. Every public method first stamps OfflineService's
 * last update time.
 */
package app.renbevia.driver.feat.offline.logic

import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.ext.formatToUTCString
import app.renbevia.driver.feat.date.logic.CertifyNetwork
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.doc.logic.DocListModel
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.event.logic.EventNetwork
import app.renbevia.driver.feat.offline.service.OfflineService
import app.renbevia.driver.feat.stored.logic.StoredModel
import app.renbevia.driver.feat.stored.logic.StoredWrapper
import app.renbevia.driver.feat.user.logic.UserModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function4
import retrofit2.Response

class OfflineRepository(
    private val api: OfflineApi,
    val dao: OfflineDao
) {
    /**
     * combineLatest waits for one value from every source before emitting. Each source comes from
     * a Single, so the result emits exactly once, with the AND of all four. For example, events
     * true, docs false, certification true, stored true gives false.
     */
    fun sync(user: UserModel): Observable<Boolean> {
        // The time is stamped when sync is called, not when the returned Observable is subscribed.
        OfflineService.setLastUpdateTime(System.currentTimeMillis())
        return Observable.combineLatest(
            syncEvents(user).toObservable(),
            syncDocs(user).toObservable(),
            syncCertification(user).toObservable(),
            syncStored(user).toObservable(),
            Function4 { events: Boolean, docs: Boolean, certification: Boolean, stored: Boolean ->
                events && docs && certification && stored
            }
        )
    }

    private fun syncEvents(user: UserModel): Single<Boolean> =
        dao.getNotSyncEvent().flatMap {
            if (it.isNotEmpty()) {
                // Rows are marked synced only on HTTP 200; other codes leave them queued for the
                // next sync and yield false.
                api.saveEvent(user.authToken, user.uniqueDeviceId, it.map { event -> event.toNetwork(true) })
                    .doOnSuccess { response -> if (response.code() == 200) dao.saveAsSyncedEvent() }
                    .map { response -> response.code() == 200 }
            } else {
                Single.just(true)
            }.onErrorReturn { false }
        }

    private fun syncDocs(user: UserModel): Single<Boolean> =
        dao.getNotSyncDoc().flatMap {
            if (it.isNotEmpty()) {
                api.saveDoc(user.authToken, user.uniqueDeviceId, DocListModel(it.map { doc -> doc.toNetwork() }))
                    .doOnSuccess { response -> if (response.code() == 200) dao.saveAsSyncedDoc() }
                    .map { response -> response.code() == 200 }
            } else {
                Single.just(true)
            }.onErrorReturn { false }
        }

    /**
     * Certification rows also match getNotSyncEvent, so syncEvents may upload them too. Whichever
     * bulk update runs first marks them for both pipelines.
     */
    private fun syncCertification(user: UserModel): Single<Boolean> =
        dao.getNotSyncCertificationEvents().flatMap {
            if (it.isNotEmpty()) {
                // Each certification goes out with a one-element list of the day it certifies. A
                // missing certifiedRecordDate is sent as "".
                val networkList = it.map { event ->
                    CertifyNetwork(arrayListOf(event.certifiedRecordDate ?: ""), event.eventTime.formatToUTCString())
                }
                api.certifyLogData(user.authToken, user.uniqueDeviceId, networkList)
                    .doOnSuccess { response -> if (response.code() == 200) dao.saveAsSyncCertification() }
                    .map { response -> response.code() == 200 }
            } else {
                Single.just(true)
            }.onErrorReturn { false }
        }

    private fun syncStored(user: UserModel): Single<Boolean> =
        dao.getNotSyncStored().flatMap {
            // groupBy never yields an empty group, so events is non-empty exactly when there are
            // pending rows. The request still carries all rows, not only the earliest date. For
            // example, rows dated A, A, B give groups [[A, A], [B]], and all three are sent.
            val byDate = it.sortedBy { item -> item.logDate }.groupBy { item -> item.logDate }.values.toList()
            val events = byDate.getOrNull(0)
            if (events?.isNotEmpty() == true) {
                // vehicleId and eldId come from the first row of the unsorted list and are applied
                // to the whole batch. They stay null when those fields are null.
                api.saveUnidentifiedEvents(
                    user.authToken,
                    user.uniqueDeviceId,
                    StoredWrapper(it.firstOrNull()?.vehicleId, it.firstOrNull()?.eldId, it.map { stored -> stored.toNetwork() })
                )
                    .doOnSuccess { response -> if (response.code() == 200) dao.saveAsSyncedStored() }
                    .map { response -> response.code() == 200 }
            } else {
                Single.just(true)
            }.onErrorReturn { false }
        }

    @Suppress("unused")
    private fun syncOffline(user: UserModel): Observable<Boolean> =
        Observable.combineLatest(
            dao.getNotSyncDoc().toObservable(),
            dao.getNotSyncCertificationEvents().toObservable(),
            BiFunction<List<DocModel>, List<EventModel>, ArrayList<OfflineModel>> { _, _ -> ArrayList() }
        ).flatMapSingle {
            api.trailerCertify(user.authToken, user.uniqueDeviceId, it)
                .doOnSuccess { response ->
                    if (response.code() == 200) {
                        dao.saveAsSyncedDoc()
                        dao.saveAsSyncCertification()
                    }
                }
                .map { response -> response.code() == 200 }
        }

    /**
     * Unlike the batch path, this sends toNetwork(false). On success it marks every event row
     * sharing this eventTime, whatever its other columns hold.
     */
    fun changeDuty(user: UserModel, event: EventModel): Single<Response<BaseResponse<EventNetwork>>> {
        OfflineService.setLastUpdateTime(System.currentTimeMillis())
        return api.changeDutyApi(user.authToken, user.uniqueDeviceId, event.toNetwork(false))
            .doOnSuccess { if (it.code() == 200) dao.saveAsSyncedEventByEvent(event.eventTime) }
    }

    fun changeDoc(user: UserModel, model: DocModel): Single<Response<BaseResponse<Unit>>> {
        OfflineService.setLastUpdateTime(System.currentTimeMillis())
        // A null logDate is sent to the DAO as an empty string, and rows are matched by date only.
        return api.addTrailerShipping(user.authToken, user.uniqueDeviceId, model.toNetwork())
            .doOnSuccess { if (it.code() == 200) dao.saveAsSyncedDocByDate(model.logDate ?: "") }
    }

    fun saveStored(user: UserModel, event: StoredModel): Single<Response<BaseResponse<Any>>> {
        OfflineService.setLastUpdateTime(System.currentTimeMillis())
        // Null vehicle and ELD ids become empty strings here, whereas syncStored passes them
        // through as null.
        return api.saveUnidentifiedEvents(
            user.authToken,
            user.uniqueDeviceId,
            StoredWrapper(event.vehicleId ?: "", event.eldId ?: "", listOf(event.toNetwork()))
        ).doOnSuccess { if (it.code() == 200) dao.saveAsSyncedStored(event.startTime) }
    }

    /**
     * time serves both as the certification payload argument and as the eventTime key used to mark
     * the local row synced.
     */
    fun certify(user: UserModel, data: DateEntity, time: Long): Single<Response<BaseResponse<Any>>> {
        OfflineService.setLastUpdateTime(System.currentTimeMillis())
        return api.certifyLogData(user.authToken, user.uniqueDeviceId, listOf(data.toCertifyNetwork(time)))
            .doOnSuccess { if (it.code() == 200) dao.saveAsSyncCertificationByTime(time) }
    }
}
