/*
 * Keeps the ELD model as Gson JSON and the MAC address as text in SharedPreferences.
 */
package app.renbevia.driver.feat.eld.logic

import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * The paired ELD's address and its latest model (as JSON); they survive logout.
 */
class EldPreference(private val preferences: SharedPreferences) {

  private val gson = Gson()

  /**
   * With no saved JSON, the getter returns a new empty EldModel, whose isSet is false.
   */
  var model: EldModel
    get() = preferences.getString(MODEL, null)?.let { gson.fromJson(it, EldModel::class.java) } ?: EldModel()
    set(value) = preferences.edit().putString(MODEL, gson.toJson(value)).apply()

  /**
   * Returns an empty string, never null, when no address was saved.
   */
  var macAddress: String
    get() = preferences.getString(MAC_ADDRESS, null) ?: ""
    set(value) = preferences.edit().putString(MAC_ADDRESS, value).apply()

  private companion object {
    const val MODEL = "model"
    const val MAC_ADDRESS = "macAddress"
  }
}
