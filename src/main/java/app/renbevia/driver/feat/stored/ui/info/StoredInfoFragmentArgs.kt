/*
 * Carries the required string "id" between navigation destinations in both directions. toBundle
 * and toSavedStateHandle write it under the key "id", and fromBundle and fromSavedStateHandle read
 * it back. Both readers throw IllegalArgumentException when the key is absent or maps to null, so
 * a caller that builds the bundle by hand must put a non-null "id".
 */
package app.renbevia.driver.feat.stored.ui.info

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments for the unidentified event screen: the event's "id", required.
 */
data class StoredInfoFragmentArgs(
  val id: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoredInfoFragmentArgs {
      // Set so the bundle unparcels with this app's class loader.
      bundle.setClassLoader(StoredInfoFragmentArgs::class.java.classLoader)
      // The nullable local lets the null check run before the constructor, whose id is non-null;
      // an empty string still passes.
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return StoredInfoFragmentArgs(__id)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoredInfoFragmentArgs {
      // Reads the same key and fails in the same two cases as fromBundle.
      val __id : String?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return StoredInfoFragmentArgs(__id)
    }
  }
}
