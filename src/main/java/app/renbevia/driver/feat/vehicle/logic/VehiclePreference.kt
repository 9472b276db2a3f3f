/*
 * Stores one VehicleModel as Gson JSON. Every get reads and parses it again, and every set writes
 * it with apply().
 */
package app.renbevia.driver.feat.vehicle.logic

import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * The chosen vehicle (as JSON); an empty VehicleModel when none is chosen.
 */
class VehiclePreference(private val preferences: SharedPreferences) {

  private val gson = Gson()

  var vehicle: VehicleModel
    get() = preferences.getString(VEHICLE, null)?.let { gson.fromJson(it, VehicleModel::class.java) } ?: VehicleModel()
    set(value) = preferences.edit().putString(VEHICLE, gson.toJson(value)).apply()

  /**
   * Removes every key of this SharedPreferences, not only the vehicle.
   */
  fun clear() {
    preferences.edit().clear().apply()
  }

  private companion object {
    const val VEHICLE = "vehicle"
  }
}
