/*
 * Keeps the signed-in driver's state in one SharedPreferences file: plain values under their own
 * keys, and UserModel, Status, SettingData, DateEntity and DocModel as Gson JSON strings. Every
 * getter reads and parses the stored value again, and every setter serializes it and writes with
 * apply(). A read right after a write therefore already sees the new value, although the disk
 * write finishes later. Missing entries come back as defaults rather than null, except date and
 * doc.
 */
package app.renbevia.driver.feat.user.logic

import android.content.SharedPreferences
import app.renbevia.driver.feat.dashboard.logic.Status
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.doc.logic.DocModel
import com.google.gson.Gson

/**
 * The logged-in user's data; objects are kept as JSON. Cleared on logout and on a driver switch.
 */
class UserPreference(private val preferences: SharedPreferences) {

  private val gson = Gson()

  /**
   * To change one field, read the model, copy it with the change and write the whole object back,
   * as UserRepository.updateCoDriver does.
   */
  var user: UserModel
    get() = preferences.getString(USER, null)?.let { gson.fromJson(it, UserModel::class.java) } ?: UserModel()
    set(value) = preferences.edit().putString(USER, gson.toJson(value)).apply()

  var password: String
    get() = preferences.getString(PASSWORD, null) ?: ""
    set(value) = preferences.edit().putString(PASSWORD, value).apply()

  var coDriverPassword: String
    get() = preferences.getString(CO_DRIVER_PASSWORD, null) ?: ""
    set(value) = preferences.edit().putString(CO_DRIVER_PASSWORD, value).apply()

  var coDriverLoggedIn: Boolean
    get() = preferences.getBoolean(CO_DRIVER_LOGGED_IN, false)
    set(value) = preferences.edit().putBoolean(CO_DRIVER_LOGGED_IN, value).apply()

  var fetched: Boolean
    get() = preferences.getBoolean(FETCHED, false)
    set(value) = preferences.edit().putBoolean(FETCHED, value).apply()

  var pin: String
    get() = preferences.getString(PIN, null) ?: ""
    set(value) = preferences.edit().putString(PIN, value).apply()

  var status: Status
    get() = preferences.getString(STATUS, null)?.let { gson.fromJson(it, Status::class.java) } ?: Status("", 0)
    set(value) = preferences.edit().putString(STATUS, gson.toJson(value)).apply()

  var settings: SettingData
    get() = preferences.getString(SETTINGS, null)?.let { gson.fromJson(it, SettingData::class.java) } ?: SettingData()
    set(value) = preferences.edit().putString(SETTINGS, gson.toJson(value)).apply()

  /**
   * Setting null puts a null string, which SharedPreferences treats as removing the key, so the
   * getter then returns null.
   */
  var date: DateEntity?
    get() = preferences.getString(DATE, null)?.let { gson.fromJson(it, DateEntity::class.java) }
    set(value) = preferences.edit().putString(DATE, value?.let { gson.toJson(it) }).apply()

  var doc: DocModel?
    get() = preferences.getString(DOC, null)?.let { gson.fromJson(it, DocModel::class.java) }
    set(value) = preferences.edit().putString(DOC, value?.let { gson.toJson(it) }).apply()

  var violation: Boolean
    get() = preferences.getBoolean(VIOLATION, false)
    set(value) = preferences.edit().putBoolean(VIOLATION, value).apply()

  /**
   * Empties every key in the SharedPreferences given to this class, not only the user.
   */
  fun clear() {
    preferences.edit().clear().apply()
  }

  private companion object {
    const val USER = "user"
    const val PASSWORD = "password"
    const val CO_DRIVER_PASSWORD = "coDriverPassword"
    const val CO_DRIVER_LOGGED_IN = "coDriverLoggedIn"
    const val FETCHED = "fetched"
    const val PIN = "pin"
    const val STATUS = "status"
    const val SETTINGS = "settings"
    const val DATE = "date"
    const val DOC = "doc"
    const val VIOLATION = "violation"
  }
}
