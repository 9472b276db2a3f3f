/*
 * Carries the day page's two arguments, the day array and the opening day, through a Bundle or a
 * SavedStateHandle. Both directions use the keys data and logDate. Reading checks each key in
 * turn, data first. A missing key or a null value throws IllegalArgumentException, so a built
 * instance never holds null.
 */
package app.renbevia.driver.feat.date.ui.page

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments for the day page: the days it pages through ("data") and the day it opens on ("logDate").
 */
data class DatePageFragmentArgs(
  val `data`: Array<String>,
  val logDate: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The array is stored as it is; its order is the page order the pager later uses.
    result.putStringArray("data", this.data)
    result.putString("logDate", this.logDate)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("data", this.data)
    result.set("logDate", this.logDate)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DatePageFragmentArgs {
      // Set so the bundle unparcels with this app's class loader.
      bundle.setClassLoader(DatePageFragmentArgs::class.java.classLoader)
      val __data : Array<String>?
      if (bundle.containsKey("data")) {
        // getStringArray returns null both for a stored null and for a value that is not a string
        // array, and both cases throw here.
        __data = bundle.getStringArray("data")
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      val __logDate : String?
      if (bundle.containsKey("logDate")) {
        // getString likewise returns null for a value stored as another type.
        __logDate = bundle.getString("logDate")
        if (__logDate == null) {
          throw IllegalArgumentException("Argument \"logDate\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"logDate\" is missing and does not have an android:defaultValue")
      }
      return DatePageFragmentArgs(__data, __logDate)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DatePageFragmentArgs {
      val __data : Array<String>?
      if (savedStateHandle.contains("data")) {
        // Reads from the handle with the same missing-key and null checks as fromBundle.
        __data = savedStateHandle["data"]
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      val __logDate : String?
      if (savedStateHandle.contains("logDate")) {
        __logDate = savedStateHandle["logDate"]
        if (__logDate == null) {
          throw IllegalArgumentException("Argument \"logDate\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"logDate\" is missing and does not have an android:defaultValue")
      }
      return DatePageFragmentArgs(__data, __logDate)
    }
  }
}
