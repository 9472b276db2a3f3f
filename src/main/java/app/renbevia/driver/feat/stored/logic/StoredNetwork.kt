package app.renbevia.driver.feat.stored.logic

import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.ext.formatToUTCLong

/**
 * An unidentified event as the server sends and takes it: times as UTC strings, numbers as text.
 */
data class StoredNetwork(
  val eventTime: String? = null,
  val id: String? = null,
  val logDate: String? = null,
  val odometer: String? = null,
  val engineHours: String? = null,
  val eventCode: String? = null,
  val calculatedLocation: String? = null,
  val speed: String? = null,
  val latitude: String? = null,
  val longitude: String? = null
) : BaseModel() {

  /**
   * The local row for this event; a missing or unreadable time becomes 0.
   */
  fun toModel() = StoredModel(
    eventTime?.formatToUTCLong() ?: 0,
    0L,
    id,
    logDate,
    odometer?.toIntOrNull(),
    engineHours?.toDoubleOrNull(),
    eventCode,
    calculatedLocation = calculatedLocation,
    speed = speed,
    latitude = latitude?.toDoubleOrNull(),
    longitude = longitude?.toDoubleOrNull()
  )
}
