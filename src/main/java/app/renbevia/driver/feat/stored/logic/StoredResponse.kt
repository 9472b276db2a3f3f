package app.renbevia.driver.feat.stored.logic

import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.ext.formatToUTCLong
import app.renbevia.driver.feat.vehicle.logic.VehicleModel

data class StoredResponse(
    val eventTime: String? = null,
    val id: String? = null,
    val logDate: String? = null,
    val odometer: String? = null,
    val engineHours: String? = null,
    val eventCode: String? = null,
    val calculatedLocation: String? = null,
    val speed: String? = null,
    val eldId: String? = null,
    val totalVehicleMiles: String? = null,
    val malfunctionAndDiagnosticCode: String? = null,
    val vehicleId: VehicleModel? = null,
    val lat: String? = null,
    val lng: String? = null
) : BaseModel() {

    /**
     * A missing event time becomes 0. Odometer and engine hours that fail to parse become null, so
     * "12.5" gives a null odometer. The vehicle's id and number are kept; eldId, lat, lng and
     * similar fields are not carried over.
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
        vehicleId = vehicleId?._id,
        vehicleNumber = vehicleId?.vehicleNumber
    )
}
