/*
 * Carries the two required strings of the doc dialog between navigation forms. toBundle and
 * toSavedStateHandle write them under the keys "logDate" and "logId". fromBundle and
 * fromSavedStateHandle read the same keys back and throw IllegalArgumentException when a key is
 * absent or holds null. Because both fields are non-null, a round trip through either form gives
 * back an equal object.
 */
package app.renbevia.driver.feat.doc.ui.change

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments for the doc dialog: the day ("logDate") and its log id ("logId"), both required.
 */
data class DocChangeDialogArgs(
  val logDate: String,
  val logId: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    // Both values are non-null here, so the bundle always holds both keys and fromBundle accepts
    // it.
    val result = Bundle()
    result.putString("logDate", this.logDate)
    result.putString("logId", this.logId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    // Uses the same keys as toBundle, so fromSavedStateHandle reads back exactly what this writes.
    val result = SavedStateHandle()
    result.set("logDate", this.logDate)
    result.set("logId", this.logId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DocChangeDialogArgs {
      // Set so the bundle unparcels with this app's class loader.
      bundle.setClassLoader(DocChangeDialogArgs::class.java.classLoader)
      // A missing key and a key holding null are told apart: both throw, but with different
      // messages.
      val __logDate : String?
      if (bundle.containsKey("logDate")) {
        __logDate = bundle.getString("logDate")
        if (__logDate == null) {
          throw IllegalArgumentException("Argument \"logDate\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"logDate\" is missing and does not have an android:defaultValue")
      }
      val __logId : String?
      if (bundle.containsKey("logId")) {
        __logId = bundle.getString("logId")
        if (__logId == null) {
          throw IllegalArgumentException("Argument \"logId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"logId\" is missing and does not have an android:defaultValue")
      }
      // logDate is checked before logId, so when both are missing the error names only logDate.
      return DocChangeDialogArgs(__logDate, __logId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DocChangeDialogArgs {
      // Mirrors fromBundle key by key and message by message, apart from setting no class loader
      // and dropping the trailing period of the null messages.
      val __logDate : String?
      if (savedStateHandle.contains("logDate")) {
        __logDate = savedStateHandle["logDate"]
        if (__logDate == null) {
          throw IllegalArgumentException("Argument \"logDate\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"logDate\" is missing and does not have an android:defaultValue")
      }
      val __logId : String?
      if (savedStateHandle.contains("logId")) {
        __logId = savedStateHandle["logId"]
        if (__logId == null) {
          throw IllegalArgumentException("Argument \"logId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"logId\" is missing and does not have an android:defaultValue")
      }
      return DocChangeDialogArgs(__logDate, __logId)
    }
  }
}
