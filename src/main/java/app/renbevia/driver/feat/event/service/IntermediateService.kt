/*
 * Runs a sticky background service that polls every 15 seconds on an IO thread. While the user's
 * status is D, PC or one of the two intermediate statuses, it logs an intermediate event each time
 * another full hour of that status passes. Start and stop requests arrive as intents in
 * onStartCommand, and check picks the event type. createEvent then saves the event locally and
 * uploads it through the offline repository. Each poll also sets the in-motion flag and asks
 * EldService to reconnect when it is needed but not connected.
 */
package app.renbevia.driver.feat.event.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.ext.longTimeInUTC
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.event.logic.EventRepository
import app.renbevia.driver.feat.offline.logic.OfflineRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Calendar
import java.util.concurrent.TimeUnit

import org.koin.android.ext.android.inject

class IntermediateService : Service() {
    private val offlineRepository: OfflineRepository by inject()
    private val eventRepository: EventRepository by inject()
    private val userRepository: UserRepository by inject()
    private val vehicleRepository: VehicleRepository by inject()

    companion object {
        const val ACTION_START =
            "eld.drive.hos.intermediate.start"
        const val ACTION_STOP =
            "eld.drive.hos.intermediate.stop"

        // A latch kept in the companion, so it outlives any single service instance in the
        // process. It becomes 1 once this hour's event is created, which stops later polls in the
        // same window from creating a duplicate, and goes back to 0 when the elapsed seconds fall
        // below 3581.
        private var intermediateConditionBreak = 0

        fun start(context: Context) {
            val intent = Intent(context, IntermediateService::class.java).apply {
                action = ACTION_START
            }

            context.startService(intent)
        }

        fun stop(context: Context) {
            val intent = Intent(context, IntermediateService::class.java).apply {
                action = ACTION_STOP
            }

            // Stop is also sent through startService, so onStartCommand receives ACTION_STOP and
            // can dispose the poll before calling stopSelf.
            context.startService(intent)
        }
    }

    private var disposable: Disposable? = null
    /**
     * Collects the upload subscriptions from createEvent. It is created in onCreate, so it exists
     * before any start command is handled.
     */
    private var uploadDisposable: CompositeDisposable? = null

    override fun onCreate() {
        super.onCreate()
        uploadDisposable = CompositeDisposable()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent is the system restarting the sticky service, which resumes polling.
        when (intent?.action) {
            ACTION_START, null -> {
                startChecking()
            }
            ACTION_STOP -> {
                stopChecking()
                stopSelf()
            }
        }

        return START_STICKY
    }

    private fun startChecking() {
        // Disposing the previous poll first keeps a repeated start from running two intervals at
        // once.
        disposable?.dispose()
        // An initial delay of 0 runs the first check right away, then every 15 seconds. An
        // exception thrown by check reaches the error handler and ends the interval.
        disposable = Observable.interval(0, 15, TimeUnit.SECONDS)
            .flatMap {
                Observable.fromCallable {
                    check()
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { it.printStackTrace() })

    }

    private fun stopChecking() {
        disposable?.dispose()
    }

    private fun check() {
        val status = userRepository.status.name.trim()
        if (status == "D"
            || status == "PC"
            || status == "INTER_NORMAL_PRECISION"
            || status == "INTER_REDUCED_PERCISION"
        ) {
            // Seconds since the current status began. For example, 7190 gives hours = 1 and secs =
            // 3590.
            val diffTime = (longTimeInUTC - userRepository.status.time) / 1000
            val secs = diffTime % 3600
            val hours = (diffTime / 3600).toInt()
            // Matches only the last 19 seconds of each hour, and a 15-second poll normally lands
            // in that window once. With 7190 s, the event is stamped at status.time plus 2 hours,
            // the exact hour mark.
            if (secs >= 3581) {
                if (intermediateConditionBreak == 0) {
                    intermediateConditionBreak = 1
                    val eventTime = Calendar.getInstance().apply {
                        timeInMillis = userRepository.status.time
                        add(Calendar.HOUR, hours + 1)
                    }.timeInMillis

                    // Need INPC
                    if (status == "D" || status == "INTER_NORMAL_PRECISION") {
                        createEvent("INTER_NORMAL_PRECISION", eventTime)
                    } else {
                        // Need IRP
                        createEvent("INTER_REDUCED_PERCISION", eventTime)
                    }
                }
            } else {
                intermediateConditionBreak = 0
            }
        }
        // Runs on every poll, whatever the status. Unlike the check above, it compares the
        // untrimmed name.
        if (userRepository.status.name == "D") {
            AppNotificationCenter.inMotion(true)
        } else {
            AppNotificationCenter.inMotion(false)
        }
        // Reconnects only when the notification center reports the ELD is needed and EldService is
        // not connected.
        if (AppNotificationCenter.needEldWorking && !EldService.isConnected()) {
            EldService.reconnect(this)
        }
    }

    private fun createEvent(status: String, time: Long) {
        val event = eventRepository.getEventModel(
            currentDate(userRepository.timeZone),
            status,
            vehicleRepository.getVehicle(), null, time, true, false, getLocation(), AppNotificationCenter.eld.value
        )

        // The event is saved locally before the upload, so it stays stored even if changeDuty
        // fails. Upload errors are only printed.
        eventRepository.saveToLocal(event)

        uploadDisposable?.add(
            offlineRepository.changeDuty(
                userRepository.getUser(),
                event
            ).subscribeOn(Schedulers.io())
                .subscribe({

                }, { it.printStackTrace() })
        )
    }
}
