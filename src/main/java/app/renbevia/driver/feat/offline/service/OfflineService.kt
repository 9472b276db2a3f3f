/*
 * Runs a background poll that periodically triggers a repository sync for the logged-in user. The
 * companion helpers send intents carrying one of three actions. onStartCommand routes start and
 * restart to startChecking, which replaces any running poll, and routes stop to stopChecking
 * followed by stopSelf. The poll runs on the io scheduler every 30 s, starting at time zero. Each
 * tick skips the sync unless the user is logged in and lastUpdateTime, shared through the
 * companion, is more than 45 s old.
 */
package app.renbevia.driver.feat.offline.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import app.renbevia.driver.feat.offline.logic.OfflineRepository
import app.renbevia.driver.feat.user.logic.UserRepository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.koin.android.ext.android.inject

import timber.log.Timber

class OfflineService : Service() {

    private val offlineRepository: OfflineRepository by inject()
    private val userRepository: UserRepository by inject()

    //rx
    private var disposable: Disposable? = null
    private var updateDisposable: Disposable? = null


    companion object {
        /**
         * Initialised when the class loads, so ticks within 45 s of loading skip the sync unless
         * setLastUpdateTime changes it. Example: loaded at t=0, the ticks at 0 and 30 s skip, and
         * the tick at 60 s syncs because 0 + 45000 < 60000.
         */
        private var lastUpdateTime: Long = System.currentTimeMillis()

        /**
         * Setting a time within 45 s before a tick suppresses that tick's sync. The value lives in
         * the companion, so every instance sees it.
         */
        fun setLastUpdateTime(time: Long) {
            lastUpdateTime = time
        }

        const val ACTION_START = "eld.drive.hos.offline.start"
        const val ACTION_RE_START = "eld.drive.hos.offline.restart"
        const val ACTION_STOP = "eld.drive.hos.offline.stop"

        fun start(context: Context) {
            val serviceIntent = Intent(context, OfflineService::class.java)
            serviceIntent.action = ACTION_START

            // All three helpers, stop included, go through startService so that onStartCommand
            // receives the action.
            context.startService(serviceIntent)
        }

        fun restart(context: Context) {
            val serviceIntent = Intent(context, OfflineService::class.java)
            serviceIntent.action = ACTION_RE_START
            context.startService(serviceIntent)
        }

        fun stop(context: Context) {
            val serviceIntent = Intent(context, OfflineService::class.java)
            serviceIntent.action = ACTION_STOP
            context.startService(serviceIntent)
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START -> startChecking()
            ACTION_RE_START -> startChecking()
            ACTION_STOP -> {
                stopChecking()
                stopSelf()
            }
        }


        // START_STICKY asks the system to recreate the service after it is killed. A recreated
        // call may get a null intent, which matches no branch and so starts no poll.
        return START_STICKY
    }


    // Every 30 seconds, sync when the user is logged in and no update happened in the last 45 seconds
    private fun startChecking() {
        // Disposing first makes a restart replace the poll rather than run a second interval
        // alongside it.
        disposable?.dispose()
        disposable = Observable.interval(0, 30, TimeUnit.SECONDS)
            .flatMap {
                Observable.fromCallable {
                    // The comparison is strict, so a last update exactly 45000 ms ago still skips
                    // this tick.
                    if (userRepository.getUser().isLogged && lastUpdateTime + 45 * 1000 < System.currentTimeMillis())
                        check()
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }


    // common
    private fun stopChecking() {
        // Cancels the sync in flight as well as the poll itself.
        updateDisposable?.dispose()
        disposable?.dispose()
    }

    @Suppress("ControlFlowWithEmptyBody")
    private fun check() {
        Timber.i("checking")
        // A sync still running from an earlier tick is cancelled in favour of the new one.
        updateDisposable?.dispose()
        updateDisposable = offlineRepository.sync(userRepository.getUser())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                {},
                {}
            )
    }
}
