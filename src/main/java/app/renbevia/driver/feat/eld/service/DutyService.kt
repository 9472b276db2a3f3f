/*
 * A started service that, after ACTION_START, observes AppNotificationCenter.isDriving for as long
 * as it lives and reports the opposite value as stationary. ACTION_STOP ends the service, and
 * onDestroy removes the observer.
 */
package app.renbevia.driver.feat.eld.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.Observer
import app.renbevia.driver.app.AppNotificationCenter

/**
 * Follows the driving signal EldService sets from the ELD's speed: the vehicle is stationary while
 * it is not driving. (inMotion, the driving duty status, is IntermediateService's.)
 */
class DutyService : Service() {

    /**
     * Both start and stop go through startService, so the action string alone picks what
     * onStartCommand does.
     */
    companion object {
        const val ACTION_STOP = "eld.drive.hos.duty.stop"
        const val ACTION_START = "eld.drive.hos.duty.start"

        fun stop(context: Context) {
            val intent = Intent(context, DutyService::class.java)
            intent.action = ACTION_STOP
            context.startService(intent)
        }

        fun start(context: Context) {
            val intent = Intent(context, DutyService::class.java)
            intent.action = ACTION_START
            context.startService(intent)
        }
    }

    /**
     * This keeps the same observer from being added twice when ACTION_START arrives more than
     * once.
     */
    private var observing = false

    private val drivingObserver = Observer<Boolean> { driving ->
        AppNotificationCenter.isStationary(!driving)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START -> if (!observing) {
                observing = true
                AppNotificationCenter.isDriving.observeForever(drivingObserver)
            }
            ACTION_STOP -> stopSelf()
        }
        // START_STICKY lets the system recreate the service after a kill; the intent is then null
        // and matches neither branch.
        return START_STICKY
    }

    override fun onDestroy() {
        AppNotificationCenter.isDriving.removeObserver(drivingObserver)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
