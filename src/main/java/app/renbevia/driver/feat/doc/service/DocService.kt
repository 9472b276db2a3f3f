/*
 * Watches in the background for the date in the user's time zone to roll over, and then passes a
 * log's document record on for a logged-in user. The companion start and stop helpers send intents
 * that onStartCommand dispatches: start begins a three-minute poll, and stop disposes it and ends
 * the service. Each tick runs check against the date field set in onCreate, and that field is the
 * state check shares with change.
 */
package app.renbevia.driver.feat.doc.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.lastDate
import app.renbevia.driver.feat.doc.logic.DocRepository
import app.renbevia.driver.feat.offline.logic.OfflineRepository
import app.renbevia.driver.feat.user.logic.UserRepository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.koin.android.ext.android.inject

class DocService : Service() {
    private val offlineRepository: OfflineRepository by inject()
    private val userRepository: UserRepository by inject()
    private val docRepository: DocRepository by inject()

    companion object {
        const val ACTION_STOP = "eld.drive.hos.doc.stop"
        const val ACTION_START = "eld.drive.hos.doc.start"

        fun stop(context: Context) {
            val intent = Intent(context, DocService::class.java)
            intent.action = ACTION_STOP
            context.startService(intent)
        }

        fun start(context: Context) {
            val intent = Intent(context, DocService::class.java)
            intent.action = ACTION_START
            context.startService(intent)
        }
    }

    private var uploadDisposable: Disposable? = null
    private var date: String? = null
    private var disposable: Disposable? = null
    private var docDisposable: Disposable? = null

    override fun onCreate() {
        super.onCreate()
        date = currentDate(userRepository.timeZone)
        uploadDisposable = CompositeDisposable()
    }

    /**
     * A null or unknown intent, such as the one a sticky restart delivers, matches neither branch,
     * so polling does not resume by itself.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START -> {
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
        // Disposing any earlier poll first keeps a repeated start from leaving two polls running
        // side by side.
        disposable?.dispose()
        // Poll every 3 minutes for a change of the current date
        disposable = Observable.interval(0, 3, TimeUnit.MINUTES)
            .flatMap {
                // The first tick fires with no delay, so check runs as soon as polling starts.
                Observable.fromCallable { check() }
            }
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }

    private fun stopChecking() {
        disposable?.dispose()
    }

    private fun check() {
        val today = currentDate(userRepository.timeZone)
        if (today != date) {
            // The date field only moves forward while someone is logged in, so a day change seen
            // while logged out stays pending and is retried on the next tick.
            if (userRepository.getUser().isLogged) {
                date = currentDate(userRepository.timeZone)
                change()
            }
        }
    }

    private fun change() {

        // Reads the record for lastDate, saves it through saveToLocal and passes it with the
        // current user to the offline repository's changeDoc.
        docDisposable =
            docRepository.getFromLocal(lastDate(userRepository.timeZone))
                .flatMap {
                    docRepository.saveToLocal(it)
                    offlineRepository.changeDoc(
                        userRepository.getUser(),
                        it
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    {},
                    {}
                )
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
