/*
 * Stores the messaging token and the dark mode choice in SharedPreferences, each written with
 * apply(). The token reads null until one is stored, and dark mode reads false until it is set.
 */
package app.renbevia.driver.feat.device.logic

import android.content.SharedPreferences

/**
 * The phone's own settings; they survive logout.
 */
class DevicePreference(private val preferences: SharedPreferences) {

  var firebaseToken: String?
    get() = preferences.getString(FIREBASE_TOKEN, null)
    set(value) = preferences.edit().putString(FIREBASE_TOKEN, value).apply()

  var isDarkModeOn: Boolean
    get() = preferences.getBoolean(DARK_MODE, false)
    set(value) = preferences.edit().putBoolean(DARK_MODE, value).apply()

  private companion object {
    const val FIREBASE_TOKEN = "firebaseToken"
    const val DARK_MODE = "darkMode"
  }
}
