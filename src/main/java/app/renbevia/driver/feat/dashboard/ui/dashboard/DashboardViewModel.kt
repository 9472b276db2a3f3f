/*
 * Keeps the driver dashboard's hours counters running and publishes them, with the user's duty
 * status and documents, to the UI and the notification center. Four counters (break, drive, shift,
 * cycle) are read from DashboardRepository, advanced by the seconds elapsed since lastSyncTime
 * according to userRepository.status, clamped or reset, and written back. update() starts a
 * 20-second timer whose ticks run hosCalculation and then checkViolation, which records a
 * violation for each counter over its limit. refresh() restarts the one-shot subscriptions behind
 * the LiveData fields. All calculations share the repository counters, lastSyncTime and the millis
 * carry.
 */
package app.renbevia.driver.feat.dashboard.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renbevia.driver.app.App
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.BaseViewModel
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.getLongTimeInUTC
import app.renbevia.driver.ext.longTimeInUTC
import app.renbevia.driver.feat.dashboard.logic.DashboardModel
import app.renbevia.driver.feat.dashboard.logic.DashboardRepository
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.violation.ViolationNotification
import app.renbevia.driver.feat.violation.logic.ViolationModel
import app.renbevia.driver.feat.violation.logic.ViolationRepository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class DashboardViewModel(
    private val userRepository: UserRepository,
    private val repository: DashboardRepository,
    private val violationRepository: ViolationRepository,
) : BaseViewModel() {

    /**
     * Seeded from the stored user flag so observers get a value before violation() reports.
     */
    private val _violation = MutableLiveData<Boolean>().apply {
        value = userRepository.violation
    }
    val violation: LiveData<Boolean> = _violation

    private val _certify = MutableLiveData<Boolean>().apply {
        value = userRepository.getForm()
    }
    val certify: LiveData<Boolean> = _certify

    /**
     * Only set when a cached doc exists, so observers of doc get nothing until doc() posts one.
     */
    private val _doc = MutableLiveData<DocModel>().apply {
        userRepository.doc?.let { value = it }
    }
    val doc: LiveData<DocModel> = _doc

    private val _event = MutableLiveData<EventModel>()
    val event: LiveData<EventModel> = _event

    /**
     * One handle per stream; each starter disposes its old handle before replacing it, so repeated
     * calls never stack subscriptions.
     */
    private var calculateDisposable: Disposable? = null
    private var certifyDisposable: Disposable? = null
    private var eventDisposable: Disposable? = null
    private var violationDisposable: Disposable? = null
    private var docDisposable: Disposable? = null
    private var disposable: Disposable? = null
    /**
     * Sub-second remainder carried between diff() calls so fractions of a second are not lost;
     * update() resets it to 0.
     */
    private var millis: Long = 0

    /**
     * Stops the timer and every outstanding repository subscription so none posts into a cleared
     * view model.
     */
    override fun onCleared() {
        super.onCleared()
        calculateDisposable?.dispose()
        disposable?.dispose()
        certifyDisposable?.dispose()
        eventDisposable?.dispose()
        violationDisposable?.dispose()
        docDisposable?.dispose()
    }

    fun getVinMismatch(): Boolean = repository.getVinMismatch()

    fun setVinMismatch(value: Boolean) {
        repository.setVinMismatch(value)
    }

    /**
     * Restarts the four repository subscriptions; on error each only prints the stack trace and
     * its LiveData keeps the last value.
     */
    fun refresh() {
        certification()
        violation()
        doc()
        event()
    }

    /**
     * The result arrives on an io thread, hence postValue rather than setting value.
     */
    private fun doc() {
        docDisposable?.dispose()
        docDisposable = repository.getDoc(userRepository.timeZone)
            .subscribeOn(Schedulers.io())
            .subscribe({
                _doc.postValue(it)
            }, { it.printStackTrace() })
    }

    /**
     * Synchronized because update()'s timer calls this from a background thread while refresh()
     * can call it from elsewhere, and the dispose-then-assign of eventDisposable must not
     * interleave.
     */
    @Synchronized
    private fun event() {
        eventDisposable?.dispose()
        eventDisposable = repository.event
            .subscribeOn(Schedulers.io())
            .subscribe({
                _event.postValue(it)
            }, { it.printStackTrace() })
    }

    private fun violation() {
        violationDisposable?.dispose()
        violationDisposable = repository.violation
            .subscribeOn(Schedulers.io())
            .subscribe({
                _violation.postValue(it)
            }, { it.printStackTrace() })
    }

    private fun certification() {
        certifyDisposable?.dispose()
        certifyDisposable = repository.getCertify(userRepository.timeZone)
            .subscribeOn(Schedulers.io())
            .subscribe({
                _certify.postValue(it)
            }, { it.printStackTrace() })
    }

    /**
     * Replaces any running timer: the first tick comes after delay seconds, then one every 20
     * seconds, e.g. delay 5 gives ticks at 5, 25, 45 seconds. Each tick restarts the event
     * subscription and runs one calculation, whose model goes to AppNotificationCenter. millis is
     * cleared so the new timer does not inherit a stale carry. An error anywhere in the chain
     * reaches the error handler and ends the timer until update() is called again.
     */
    fun update(delay: Long) {
        millis = 0
        calculateDisposable?.dispose()
        calculateDisposable =
            Observable.interval(delay, 20, TimeUnit.SECONDS)
                .flatMap {
                    event()
                    calculate().toObservable()
                }
                .subscribeOn(Schedulers.io())
                .subscribe({ AppNotificationCenter.setDashboard(it) }, { it.printStackTrace() })
    }

    /**
     * Runs hosCalculation, then loads today's violations in the user's time zone; a failed lookup
     * becomes an empty list so checking still runs and the dashboard still updates.
     * checkViolation's returned list is discarded; only its side effects (notification, local
     * save) matter, and the model is passed on unchanged.
     */
    private fun calculate(): Single<DashboardModel> = Single.fromCallable {
        hosCalculation()
    }
        .flatMap { model ->
            violationRepository.getViolationByDate(currentDate(userRepository.timeZone))
                .onErrorResumeNext { Single.just(emptyList()) }
                .doOnSuccess { checkViolation(model, it) }
                .map { model }
        }

    /**
     * Shows a notification when the application instance exists, then builds the violation stamped
     * with the current time and date in the user's time zone. A copy is saved locally and the
     * original is returned, so later changes to the returned object do not alter the saved one.
     */
    private fun createViolation(title: String, regulation: String, status: String): ViolationModel {
        App.instance?.let {
            ViolationNotification.createNotification(
                it, title, "Any more activity will result in a VIOLATION"
            )
        }
        val newViolation = ViolationModel(
            getLongTimeInUTC(userRepository.timeZone),
            regulation,
            currentDate(
                userRepository.timeZone
            ),
            status,
            false
        )
        violationRepository.saveToLocal(newViolation.copy())
        return newViolation
    }

    /**
     * Advances the counters by the time since lastSyncTime according to the status name; a status
     * not listed leaves them untouched. Values are in seconds, as diff() returns whole seconds.
     * Pinning a counter to limit + 1 makes checkViolation's strict limit < accumulated test fire
     * for it. Each counter is assigned back to the repository, so the new values reach it whether
     * or not its getters hand out shared objects.
     */
    private fun hosCalculation(): DashboardModel {
        // Under "D" all four counters run and their restart progress is zeroed.
        when (userRepository.status.name) {
            "D" -> {
                val driveTime = repository.driveTime
                driveTime.accumulatedRestartTime = 0
                driveTime.accumulatedTime =
                    getAccumulatedTime(driveTime.accumulatedTime, repository.lastSyncTime)

                val breakTime = repository.breakTime
                breakTime.accumulatedRestartTime = 0
                breakTime.accumulatedTime =
                    getAccumulatedTime(breakTime.accumulatedTime, repository.lastSyncTime)

                val shiftTime = repository.shiftTime
                shiftTime.accumulatedRestartTime = 0
                shiftTime.accumulatedTime =
                    getAccumulatedTime(shiftTime.accumulatedTime, repository.lastSyncTime)

                val cycleDuty = repository.cycleDuty
                cycleDuty.accumulatedRestartTime = 0
                cycleDuty.accumulatedTime =
                    getAccumulatedTime(cycleDuty.accumulatedTime, repository.lastSyncTime)

                // Shift over its limit also forces drive over, e.g. shift limit 100 and
                // accumulated 110 gives shift 101 and drive its own limit + 1, so both raise
                // violations.
                if (shiftTime.accumulatedTime.get0() > shiftTime.limitTime.get0()) {
                    shiftTime.accumulatedTime = shiftTime.limitTime.get0() + 1
                    shiftTime.accumulatedRestartTime = 0
                    driveTime.accumulatedTime = driveTime.limitTime.get0() + 1
                    driveTime.accumulatedRestartTime = 0
                }
                // Checked after shift so a cycle overrun pins all three, whatever the shift branch
                // did.
                if (cycleDuty.accumulatedTime.get0() > cycleDuty.limitTime.get0()) {
                    cycleDuty.accumulatedRestartTime = 0
                    cycleDuty.accumulatedTime = cycleDuty.limitTime.get0() + 1
                    shiftTime.accumulatedRestartTime = 0
                    shiftTime.accumulatedTime = shiftTime.limitTime.get0() + 1
                    driveTime.accumulatedRestartTime = 0
                    driveTime.accumulatedTime = driveTime.limitTime.get0() + 1
                }

                repository.breakTime = breakTime
                repository.driveTime = driveTime
                repository.shiftTime = shiftTime
                repository.cycleDuty = cycleDuty
            }
            "ON", "YM" -> {
                // Under "ON" and "YM" break restart time runs; when it passes
                // breakTime.restartTime the break counter starts over at 0.
                val breakTime = repository.breakTime
                breakTime.accumulatedRestartTime =
                    getRestartAccumulatedTime(breakTime.accumulatedRestartTime, repository.lastSyncTime)
                if (breakTime.accumulatedRestartTime.get0() > breakTime.restartTime.get0()) {
                    breakTime.accumulatedRestartTime = getRestartAccumulatedTime(
                        breakTime.accumulatedRestartTime,
                        repository.lastSyncTime
                    )
                    breakTime.accumulatedTime = 0
                }

                // Cycle and shift keep running here, while drive is held at its current value.
                val cycleDuty = repository.cycleDuty
                cycleDuty.accumulatedRestartTime = 0
                cycleDuty.accumulatedTime =
                    getAccumulatedTime(cycleDuty.accumulatedTime, repository.lastSyncTime)

                val shiftTime = repository.shiftTime
                shiftTime.accumulatedRestartTime = 0
                shiftTime.accumulatedTime =
                    getAccumulatedTime(shiftTime.accumulatedTime, repository.lastSyncTime)

                val driveTime = repository.driveTime
                driveTime.accumulatedRestartTime = 0
                driveTime.accumulatedTime = driveTime.accumulatedTime

                if (shiftTime.accumulatedTime.get0() > shiftTime.limitTime.get0()) {
                    shiftTime.accumulatedRestartTime = 0
                    shiftTime.accumulatedTime = shiftTime.limitTime.get0() + 1
                    driveTime.accumulatedRestartTime = 0
                    driveTime.accumulatedTime = driveTime.limitTime.get0() + 1
                }
                if (cycleDuty.accumulatedTime.get0() > cycleDuty.limitTime.get0()) {
                    cycleDuty.accumulatedRestartTime = 0
                    cycleDuty.accumulatedTime = cycleDuty.limitTime.get0() + 1
                    shiftTime.accumulatedRestartTime = 0
                    shiftTime.accumulatedTime = shiftTime.limitTime.get0() + 1
                    driveTime.accumulatedRestartTime = 0
                    driveTime.accumulatedTime = driveTime.limitTime.get0() + 1
                }

                breakTime.restartTime = breakTime.restartTime
                driveTime.restartTime = driveTime.restartTime
                cycleDuty.restartTime = cycleDuty.restartTime
                shiftTime.restartTime = shiftTime.restartTime

                breakTime.limitTime = breakTime.limitTime
                driveTime.limitTime = driveTime.limitTime
                cycleDuty.limitTime = cycleDuty.limitTime
                shiftTime.limitTime = shiftTime.limitTime

                repository.breakTime = breakTime
                repository.driveTime = driveTime
                repository.shiftTime = shiftTime
                repository.cycleDuty = cycleDuty
            }
            "SB" -> {
                // Under "SB" only shift's accumulated time runs; every counter's restart progress
                // runs.
                val shiftTime = repository.shiftTime
                shiftTime.accumulatedRestartTime = getRestartAccumulatedTime(
                    shiftTime.accumulatedRestartTime,
                    repository.lastSyncTime
                )
                shiftTime.accumulatedTime =
                    getAccumulatedTime(shiftTime.accumulatedTime, repository.lastSyncTime)

                val driveTime = repository.driveTime

                driveTime.accumulatedRestartTime = getRestartAccumulatedTime(
                    driveTime.accumulatedRestartTime,
                    repository.lastSyncTime
                )
                driveTime.accumulatedTime = driveTime.accumulatedTime

                val breakTime = repository.breakTime
                breakTime.accumulatedRestartTime = getRestartAccumulatedTime(
                    breakTime.accumulatedRestartTime,
                    repository.lastSyncTime
                )
                breakTime.accumulatedTime = breakTime.accumulatedTime

                val cycleDuty = repository.cycleDuty
                cycleDuty.accumulatedRestartTime = getRestartAccumulatedTime(
                    cycleDuty.accumulatedRestartTime,
                    repository.lastSyncTime
                )
                cycleDuty.accumulatedTime = cycleDuty.accumulatedTime

                if (breakTime.accumulatedRestartTime.get0() > breakTime.restartTime.get0()) {
                    breakTime.accumulatedRestartTime = getRestartAccumulatedTime(
                        breakTime.accumulatedRestartTime,
                        repository.lastSyncTime
                    )
                    breakTime.accumulatedTime = 0
                }

                // Shift time keeps running during sleeper time; while over the limit shift and drive
                // are pinned just over their limits.
                if (shiftTime.accumulatedTime.get0() > shiftTime.limitTime.get0()) {
                    shiftTime.accumulatedTime = shiftTime.limitTime.get0() + 1
                    driveTime.accumulatedRestartTime = 0
                    driveTime.accumulatedTime = driveTime.limitTime.get0() + 1
                }

                // Comes after the pinning block, so a shift restart that has passed its threshold
                // wins: a shift pinned to 101 this pass still ends at 0, and drive with it.
                if (shiftTime.accumulatedRestartTime.get0() > shiftTime.restartTime.get0()) {
                    shiftTime.accumulatedTime = 0
                    driveTime.accumulatedTime = 0
                }

                // A cycle restart past its threshold clears shift, drive and cycle together, again
                // overriding any pinning above.
                if (cycleDuty.accumulatedRestartTime.get0() > cycleDuty.restartTime.get0()) {
                    shiftTime.accumulatedTime = 0
                    driveTime.accumulatedTime = 0
                    cycleDuty.accumulatedTime = 0
                }

                repository.breakTime = breakTime
                repository.driveTime = driveTime
                repository.shiftTime = shiftTime
                repository.cycleDuty = cycleDuty
            }
            "PC", "OFF" -> {
                // "PC" and "OFF" follow the same steps as "SB": shift's accumulated time runs, the
                // restart progress of all four runs, and the same restart rules clear the
                // counters.
                val shiftTime = repository.shiftTime
                shiftTime.accumulatedTime =
                    getAccumulatedTime(shiftTime.accumulatedTime, repository.lastSyncTime)

                shiftTime.accumulatedRestartTime =
                    getRestartAccumulatedTime(shiftTime.accumulatedRestartTime, repository.lastSyncTime)

                val driveTime = repository.driveTime
                driveTime.accumulatedRestartTime =
                    getAccumulatedTime(driveTime.accumulatedRestartTime, repository.lastSyncTime)

                val cycleDuty = repository.cycleDuty
                cycleDuty.accumulatedRestartTime =
                    getRestartAccumulatedTime(cycleDuty.accumulatedRestartTime, repository.lastSyncTime)

                val breakTime = repository.breakTime
                breakTime.accumulatedRestartTime =
                    getRestartAccumulatedTime(breakTime.accumulatedRestartTime, repository.lastSyncTime)

                if (breakTime.accumulatedRestartTime.get0() > breakTime.restartTime.get0()) {
                    breakTime.accumulatedRestartTime =
                        getRestartAccumulatedTime(breakTime.accumulatedRestartTime, repository.lastSyncTime)
                    breakTime.accumulatedTime = 0
                }

                if (shiftTime.accumulatedTime.get0() > shiftTime.limitTime.get0()) {
                    shiftTime.accumulatedTime = shiftTime.limitTime!! + 1
                    driveTime.accumulatedRestartTime = 0
                    driveTime.accumulatedTime = driveTime.limitTime.get0() + 1
                }

                if (shiftTime.accumulatedRestartTime.get0() > shiftTime.restartTime.get0()) {
                    shiftTime.accumulatedTime = 0
                    driveTime.accumulatedTime = 0
                }

                if (cycleDuty.accumulatedRestartTime.get0() > cycleDuty.restartTime.get0()) {
                    shiftTime.accumulatedTime = 0
                    driveTime.accumulatedTime = 0
                    cycleDuty.accumulatedTime = 0
                }

                repository.breakTime = breakTime
                repository.driveTime = driveTime
                repository.shiftTime = shiftTime
                repository.cycleDuty = cycleDuty
            }
        }
        // Marks the point the next calculation measures from; without it the same interval would
        // be added again on every tick.
        repository.lastSyncTime = System.currentTimeMillis()
        return DashboardModel(
            repository.breakTime, repository.driveTime, repository.shiftTime, repository.cycleDuty
        )
    }

    /**
     * Works on a copy of the day's list so the caller's list is not changed. For each counter over
     * its limit, a violation is created only if none with that regulation is already in the list,
     * so one regulation is recorded at most once per day. The fourth counter, passed as cycleDuty
     * to DashboardModel, is read here as cycleTime. A null limit or accumulated value throws at
     * the !! and fails the calculation.
     */
    fun checkViolation(model: DashboardModel, violations: List<ViolationModel>): List<ViolationModel> {
        val localViolations = ArrayList<ViolationModel>()
        localViolations.addAll(violations)

        if (model.breakTime.limitTime!! < model.breakTime.accumulatedTime!!) {
            if (localViolations.none { it.regulation == "30M_REST_BREAK" }) {
                localViolations.add(
                    createViolation("Break Violation", "30M_REST_BREAK", userRepository.status.name))
            }
        }
        if (model.driveTime.limitTime!! < model.driveTime.accumulatedTime!!) {
            if (localViolations.none { it.regulation == "11H_DRIVE_LIMIT" }) {
                localViolations.add(
                    createViolation("Drive Violation", "11H_DRIVE_LIMIT", userRepository.status.name))
            }
        }
        if (model.shiftTime.limitTime!! < model.shiftTime.accumulatedTime!!) {
            if (localViolations.none { it.regulation == "14H_SHIFT_LIMIT" }) {
                localViolations.add(
                    createViolation("Shift Violation", "14H_SHIFT_LIMIT", userRepository.status.name))
            }
        }
        if (model.cycleTime.limitTime!! < model.cycleTime.accumulatedTime!!) {
            if (localViolations.none { it.regulation == "70H_CYCLE_LIMIT" }) {
                localViolations.add(
                    createViolation("Cycle Violation", "70H_CYCLE_LIMIT", userRepository.status.name))
            }
        }
        return localViolations
    }

    // Whole seconds elapsed since [last]; the sub-second remainder is carried over in millis.
    private fun diff(last: Long): Long {
        // Example: with millis 0 and longTimeInUTC 20450 ahead of last, diff is 20450, millis
        // becomes 450 and 20 is returned; the next call at 20700 ahead gives 21150, millis 150 and
        // 21. A negative gap returns 0, and its negative remainder is kept in millis. The ten
        // counter updates in one pass each call this against the same last, so each adds the full
        // interval.
        val diff = (longTimeInUTC - last) + millis
        millis = diff % 1000
        return (diff / 1000).let { if (it >= 0) it.toInt().toLong() else 0 }
    }

    private fun getRestartAccumulatedTime(accumulatedRestartTime: Int?, last: Long) =
        accumulatedRestartTime.get0() + diff(last).toInt()

    private fun getAccumulatedTime(accumulatedTime: Int?, last: Long) =
        accumulatedTime.get0() + diff(last).toInt()

    /**
     * Treats a missing counter value as 0 so the arithmetic and comparisons above never meet null.
     */
    private fun Int?.get0(): Int {
        return this ?: 0
    }
}
