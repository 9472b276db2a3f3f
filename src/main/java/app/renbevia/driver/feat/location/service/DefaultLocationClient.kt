/*
 * Wraps FusedLocationProviderClient callbacks in an Observable. Subscribing requests high-accuracy
 * updates at the given interval, each fix is stored in App.gpsLocation and then emitted, and
 * disposing the subscription removes the callback.
 */
package app.renbevia.driver.feat.location.service

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import app.renbevia.driver.app.App
import app.renbevia.driver.feat.location.logic.LocationModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import io.reactivex.rxjava3.core.Observable

/**
 * Location fixes from the fused provider; each fix also becomes the app's latest phone fix
 * (App.gpsLocation).
 */
class DefaultLocationClient(
    private val context: Context,
    private val client: FusedLocationProviderClient
) : LocationClient {

    @SuppressLint("MissingPermission")
    override fun getLocationUpdates(interval: Long): Observable<Location> = Observable.create { emitter ->
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, interval).build()
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                result.lastLocation?.let {
                    App.gpsLocation = LocationModel(it.latitude, it.longitude)
                    emitter.onNext(it)
                }
            }
        }
        // Callbacks run on the main looper, so App.gpsLocation is written and onNext is called on
        // the main thread, whatever subscribeOn says.
        client.requestLocationUpdates(request, callback, Looper.getMainLooper())
            .addOnFailureListener { emitter.tryOnError(it) }
        // Without this line, a disposed subscriber would leave updates running.
        emitter.setCancellable { client.removeLocationUpdates(callback) }
    }
}
