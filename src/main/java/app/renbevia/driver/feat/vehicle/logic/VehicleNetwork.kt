/*
 * The change-vehicle request body: the vehicle id and where the phone was, all nullable.
 */
package app.renbevia.driver.feat.vehicle.logic

import app.renbevia.driver.base.BaseModel

data class VehicleNetwork(
  val vehicleId: String? = null,
  val latitude: Double? = null,
  val longitude: Double? = null,
  val locationName: String? = null
) : BaseModel()
