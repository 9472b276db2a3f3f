/*
 * Runs an unbound background service that keeps two RxJava subscriptions alive: a fused location
 * update stream, whose items are ignored here, and a 60-second timer that posts an event record to
 * the server while a driver with a vehicle is logged in. Start and stop requests both arrive as
 * startService intents and are routed by action string in onStartCommand. Each send builds event
 * data from the user, drive time, time zone, vehicle and looked-up location. A 401 reply logs the
 * user out. stop() cancels every subscription and ends the service, and onDestroy calls it as
 * well.
 */
package app.renbevia.driver.feat.location.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.ext.createEventData
import app.renbevia.driver.ext.getCalculatedLocation
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.feat.dashboard.logic.DashboardRepository
import app.renbevia.driver.feat.location.logic.LocationRepository
import app.renbevia.driver.feat.user.logic.UserRepository
import app.renbevia.driver.feat.vehicle.logic.VehicleRepository

import com.google.android.gms.location.LocationServices

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.koin.android.ext.android.inject

import timber.log.Timber

import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit

class LocationService : Service() {
    companion object {
        private val ACTION_START = "eld.drive.hos.location.start"
        private val ACTION_STOP = "eld.drive.hos.location.stop"

        /**
         * Static flag, set by start() and cleared by stop(), and false again whenever the process
         * restarts.
         */
        var isRunning = false

        /**
         * Both helpers send an intent rather than calling stopService, so the action string alone
         * selects the branch in onStartCommand.
         */
        fun start(context: Context) {
            val startIntent = Intent(context, LocationService::class.java)
            startIntent.action = ACTION_START
            context.startService(startIntent)
        }

        fun stop(context: Context) {
            val stopIntent = Intent(context, LocationService::class.java)
            stopIntent.action = ACTION_STOP
            context.startService(stopIntent)
        }
    }

    /**
     * Overwritten at the start of every send attempt.
     */
    private var sentTime = 0L
    private var disposable: Disposable? = null
    private var sendDisposable: Disposable? = null
    /**
     * Gathers one upload subscription per send so that stop() can cancel uploads still in flight.
     */
    private val updateDisposable = CompositeDisposable()
    private var locationClient: LocationClient? = null
    private val userRepository: UserRepository by inject()
    private val dashboardRepository: DashboardRepository by inject()
    private val vehicleRepository: VehicleRepository by inject()
    private val locationRepository: LocationRepository by inject()

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        Timber.i("onCreate")
        val context = applicationContext
        val client = LocationServices.getFusedLocationProviderClient(applicationContext)
        locationClient = DefaultLocationClient(context, client)
    }

    override fun onDestroy() {
        super.onDestroy()
        stop()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Stop also arrives through startService, so both actions reach this method and any other
        // non-null action is ignored.
        when (intent?.action) {
            ACTION_START, null -> {
                start()
            }
            ACTION_STOP -> {
                stop()
            }
        }
        // After the system restarts a sticky service, the intent is null, which resumes tracking as
        // ACTION_START does.
        return START_STICKY
    }

    private fun start() {
        isRunning = true

        // Disposing before replacing keeps a repeated ACTION_START from leaving a duplicate stream
        // running, and the same holds for sendDisposable below.
        disposable?.dispose()
        disposable = locationClient?.getLocationUpdates(10000L)
            ?.subscribeOn(Schedulers.io())
            ?.doOnError { Timber.e(it) }
            ?.subscribe({ }, { Timber.e(it) })

        // Every minute, send the location while a driver is logged in with a vehicle
        sendDisposable?.dispose()
        // The first tick fires at once, then every 60 s (ticks 0, 1, 2 at 0 s, 60 s, 120 s). Ticks
        // arrive on RxJava's computation scheduler, the default for interval, so the blocking
        // lookup in sendToServer runs there.
        sendDisposable = Observable.interval(0, 60, TimeUnit.SECONDS)
            .doOnNext {
                // A failed send is logged and the next tick tries again.
                if (userRepository.getUser().isLogged && !vehicleRepository.getVehicle()._id.isNullOrEmpty()) {
                    runCatching { sendToServer() }.onFailure { Timber.e(it) }
                }
            }
            .onErrorResumeWith { }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { Timber.e(it) })
    }

    private fun sendToServer() {
        sentTime = System.currentTimeMillis()
        // The latest fix, named by its nearest city.
        val location = getLocation()?.let { getCalculatedLocation(it.latitude ?: 0.0, it.longitude ?: 0.0).blockingGet() }
        val network = createEventData(
            userRepository.getUser(),
            dashboardRepository.driveTime,
            true,
            userRepository.timeZone,
            vehicleRepository.getVehicle(),
            location,
            AppNotificationCenter.eld.value
        )
        updateDisposable.add(
            locationRepository.updateLocation(userRepository.getUser(), network)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        // Only a 401 status acts. Other codes are ignored.
                        AppNotificationCenter.logOut()
                    }
                }, {
                    // Network failures are only logged, and the next tick sends a fresh record.
                    Timber.i(it)
                })
        )
    }

    private fun stop() {
        isRunning = false
        sendDisposable?.dispose()
        // dispose() rather than clear(): the container stays disposed, so any later add() cancels
        // its subscription at once.
        updateDisposable.dispose()
        disposable?.dispose()
        // stopSelf leads to onDestroy, which calls stop() again, and disposing twice has no
        // further effect.
        stopSelf()
    }
}
