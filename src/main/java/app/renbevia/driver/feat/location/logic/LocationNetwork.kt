/*
 * Request body for a location update, holding driver, vehicle, company and device identifiers,
 * event time, motion status and a batch of location events, each optional.
 */
package app.renbevia.driver.feat.location.logic

import app.renbevia.driver.base.BaseModel

data class LocationNetwork(
  val vehicleId: String? = null,
  val driverId: String? = null,
  val companyId: String? = null,
  val eldId: String? = null,
  val eventDate: String? = null,
  val isLocationProcessed: Boolean? = null,
  val vehicleMotionStatus: String? = null,
  val events: List<LocationData>? = null,
  val eldConnectionInterface: String? = null,
) : BaseModel()
