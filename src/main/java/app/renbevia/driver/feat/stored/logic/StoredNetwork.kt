package app.renbevia.driver.feat.stored.logic

import app.renbevia.driver.base.BaseModel

/**
 * An unidentified event as the app sends it to the server: times as UTC strings, numbers as text.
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
) : BaseModel()
