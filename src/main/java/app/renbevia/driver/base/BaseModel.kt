/*
 * Puts any model in a Bundle by writing it into the Parcel as a Java-serialized object and reading
 * it back the same way, so writeToParcel and CREATOR are the two halves of one round trip.
 */
package app.renbevia.driver.base

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Base of the models that travel in Bundles and navigation arguments. A model is parcelled as its
 * Serializable form, so a subclass needs no parcelling code of its own; CREATOR is found through
 * the subclass, as Parcel looks it up with Class.getField.
 */
abstract class BaseModel : Parcelable, Serializable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeSerializable(this)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BaseModel> = object : Parcelable.Creator<BaseModel> {
      // The object read back keeps its subclass's runtime type, which serialization records; if
      // the Parcel holds a Serializable that is not a BaseModel, the cast throws
      // ClassCastException.
      override fun createFromParcel(source: Parcel): BaseModel =
        source.readSerializable() as BaseModel

      override fun newArray(size: Int): Array<BaseModel?> = arrayOfNulls(size)
    }
  }
}
