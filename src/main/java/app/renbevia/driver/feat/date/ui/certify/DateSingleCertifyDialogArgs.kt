/*
 * Moves the single-certify dialog's DateEntity argument into and out of a Bundle or a
 * SavedStateHandle under the key model. For a Bundle, the form is chosen at run time from
 * DateEntity's type: Parcelable first, then Serializable, and an exception when it is neither.
 * Reading checks the same types, then rejects a missing key or a null value with
 * IllegalArgumentException, so a built instance always holds a day.
 */
package app.renbevia.driver.feat.date.ui.certify

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.renbevia.driver.feat.date.logic.DateEntity
import java.io.Serializable

/**
 * Arguments for certifying one day: the day ("model"), passed as a Parcelable or a Serializable.
 */
data class DateSingleCertifyDialogArgs(
  val model: DateEntity
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so it wins when DateEntity implements both.
    if (Parcelable::class.java.isAssignableFrom(DateEntity::class.java)) {
      result.putParcelable("model", this.model as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DateEntity::class.java)) {
      result.putSerializable("model", this.model as Serializable)
    } else {
      throw UnsupportedOperationException(DateEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The handle stores the object as it is, without the type check toBundle makes.
    result.set("model", this.model)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DateSingleCertifyDialogArgs {
      // Set so the bundle unparcels with this app's class loader.
      bundle.setClassLoader(DateSingleCertifyDialogArgs::class.java.classLoader)
      val __model : DateEntity?
      if (bundle.containsKey("model")) {
        if (Parcelable::class.java.isAssignableFrom(DateEntity::class.java) || Serializable::class.java.isAssignableFrom(DateEntity::class.java)) {
          // bundle.get returns the value in whichever form it was stored, so this cast works after
          // either put.
          __model = bundle.get("model") as DateEntity?
        } else {
          throw UnsupportedOperationException(DateEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__model == null) {
          throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
      }
      return DateSingleCertifyDialogArgs(__model)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DateSingleCertifyDialogArgs {
      val __model : DateEntity?
      if (savedStateHandle.contains("model")) {
        if (Parcelable::class.java.isAssignableFrom(DateEntity::class.java) || Serializable::class.java.isAssignableFrom(DateEntity::class.java)) {
          // Reads from the handle with the same key, type and null checks as fromBundle.
          __model = savedStateHandle.get<DateEntity>("model")
        } else {
          throw UnsupportedOperationException(DateEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__model == null) {
          throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
      }
      return DateSingleCertifyDialogArgs(__model)
    }
  }
}
