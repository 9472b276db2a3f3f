/*
 * Holds a vehicle from the server's list and turns it into the change request. With no location,
 * the coordinates and place name go out as null.
 */
package app.renbevia.driver.feat.vehicle.logic

import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.feat.location.logic.LocationModel

data class VehicleModel(
  val _id: String? = null,
  val vehicleNumber: String? = null,
  val vin: String? = null
) : BaseModel() {

  /**
   * The change-vehicle request for this vehicle, with where the phone is.
   */
  fun toNetwork(location: LocationModel?) = VehicleNetwork(
    vehicleId = _id,
    latitude = location?.latitude,
    longitude = location?.longitude,
    locationName = location?.name
  )
}
