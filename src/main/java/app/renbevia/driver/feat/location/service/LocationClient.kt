/*
 * The source of phone location fixes, which DefaultLocationClient implements over the fused
 * provider.
 */
package app.renbevia.driver.feat.location.service

import android.location.Location
import io.reactivex.rxjava3.core.Observable

/**
 * The phone's location fixes, one every interval.
 */
interface LocationClient {
    fun getLocationUpdates(interval: Long): Observable<Location>
}
