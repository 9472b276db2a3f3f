/*
 * Carries the single required "body" string for the alarm screen and converts it to and from a
 * Bundle or a SavedStateHandle under the same "body" key. Both readers throw
 * IllegalArgumentException for a missing key and for a key mapped to null, so every instance they
 * return holds a non-null body.
 */
package app.renbevia.driver.feat.awake

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AwakeFragmentArgs(
  val body: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("body", this.body)
    return result
  }

  /**
   * Uses the same key as toBundle, so fromSavedStateHandle reads back what this writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("body", this.body)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AwakeFragmentArgs {
      // The bundle is given this class's loader before any value is read from it.
      bundle.setClassLoader(AwakeFragmentArgs::class.java.classLoader)
      val __body : String?
      if (bundle.containsKey("body")) {
        __body = bundle.getString("body")
        if (__body == null) {
          throw IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
      }
      return AwakeFragmentArgs(__body)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AwakeFragmentArgs {
      val __body : String?
      if (savedStateHandle.contains("body")) {
        __body = savedStateHandle["body"]
        if (__body == null) {
          throw IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
      }
      return AwakeFragmentArgs(__body)
    }
  }
}
