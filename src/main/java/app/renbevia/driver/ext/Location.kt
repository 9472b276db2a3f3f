/*
 * Gives the current location fix and names any point by its nearest city. The city list is read
 * lazily from a bundled CSV and cached in a file-level variable shared by loadCities and
 * getCalculatedLocation.
 */
package app.renbevia.driver.ext

import app.renbevia.driver.app.App
import app.renbevia.driver.feat.location.logic.LocationModel
import io.reactivex.rxjava3.core.Single
import kotlin.math.cos
import kotlin.math.sqrt

/**
 * An empty list means not yet loaded, so an empty file is read again on every call.
 */
private var cities: List<LocationModel> = emptyList()

/**
 * The latest fix the app holds: the ELD's GPS, else the phone's.
 */
fun getLocation(): LocationModel? = App.eldLocation ?: App.gpsLocation

/**
 * Reads the cities file (name, state, latitude, longitude per line) from the assets once.
 */
fun loadCities(): List<LocationModel> {
    if (cities.isEmpty()) {
        // With no App instance nothing is cached, and a later call tries again.
        val context = App.instance ?: return cities
        cities = context.assets.open("cities.csv").bufferedReader().useLines { lines ->
            lines.filter { it.isNotBlank() }.map { line ->
                val (name, state, lat, lng) = line.split(",")
                LocationModel(lat.toDouble(), lng.toDouble(), name, state)
            }.toList()
        }
    }
    return cities
}

/**
 * The given point named by its nearest city and that city's state.
 */
fun getCalculatedLocation(latitude: Double, longitude: Double): Single<LocationModel> =
    Single.fromCallable {
        val nearest = loadCities().minByOrNull {
            val dLat = (it.latitude ?: 0.0) - latitude
            // Longitude gaps shrink by the cosine of the latitude; at 60 degrees that cosine is
            // 0.5, so 2 degrees of longitude count as 1.
            val dLng = ((it.longitude ?: 0.0) - longitude) * cos(Math.toRadians(latitude))
            sqrt(dLat * dLat + dLng * dLng)
        }
        // With no cities loaded, nearest is null and only the coordinates come back.
        LocationModel(latitude, longitude, nearest?.name, nearest?.state)
    }
