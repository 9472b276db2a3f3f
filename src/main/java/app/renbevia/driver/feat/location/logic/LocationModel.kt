package app.renbevia.driver.feat.location.logic

import app.renbevia.driver.base.BaseModel

/**
 * A place: coordinates and, when known, the nearest city name and its state.
 */
data class LocationModel(
  val latitude: Double? = null,
  val longitude: Double? = null,
  val name: String? = null,
  val state: String? = null
) : BaseModel()
