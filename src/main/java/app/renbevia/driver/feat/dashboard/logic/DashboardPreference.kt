/*
 * Keeps the dashboard's HOS counters, last sync time and VIN mismatch flag in SharedPreferences.
 * Each counter is stored as a JSON string under its own key. It is parsed with Gson on every read
 * and written back whole on every set, so changing a field of a returned DutyModel does not reach
 * storage until the model is assigned again. Every write goes through apply().
 */
package app.renbevia.driver.feat.dashboard.logic

import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * The HOS counters (as JSON), when they were last brought up to date, and the VIN mismatch flag.
 */
class DashboardPreference(private val preferences: SharedPreferences) {

  private val gson = Gson()

  var breakTime: DutyModel
    get() = getDuty(BREAK_TIME)
    set(value) = setDuty(BREAK_TIME, value)

  var driveTime: DutyModel
    get() = getDuty(DRIVE_TIME)
    set(value) = setDuty(DRIVE_TIME, value)

  var shiftTime: DutyModel
    get() = getDuty(SHIFT_TIME)
    set(value) = setDuty(SHIFT_TIME, value)

  var cycleDuty: DutyModel
    get() = getDuty(CYCLE_DUTY)
    set(value) = setDuty(CYCLE_DUTY, value)

  /**
   * Before any time is stored this reads as the current time, so a first read reports a sync that
   * happened just now.
   */
  var lastSyncTime: Long
    get() = preferences.getLong(LAST_SYNC_TIME, System.currentTimeMillis())
    set(value) = preferences.edit().putLong(LAST_SYNC_TIME, value).apply()

  var vinMismatch: Boolean
    get() = preferences.getBoolean(VIN_MISMATCH, false)
    set(value) = preferences.edit().putBoolean(VIN_MISMATCH, value).apply()

  /**
   * A missing key gives a DutyModel with every field null; nothing is cached, so each read builds
   * a new object.
   */
  private fun getDuty(key: String): DutyModel =
    preferences.getString(key, null)?.let { gson.fromJson(it, DutyModel::class.java) } ?: DutyModel()

  private fun setDuty(key: String, value: DutyModel) {
    preferences.edit().putString(key, gson.toJson(value)).apply()
  }

  /**
   * Empties the whole preferences file this class was given, so the counters, sync time and flag
   * all fall back to their defaults.
   */
  fun clear() {
    preferences.edit().clear().apply()
  }

  private companion object {
    const val BREAK_TIME = "breakTime"
    const val DRIVE_TIME = "driveTime"
    const val SHIFT_TIME = "shiftTime"
    const val CYCLE_DUTY = "cycleDuty"
    const val LAST_SYNC_TIME = "lastSyncTime"
    const val VIN_MISMATCH = "vinMismatch"
  }
}
