/*
 * Builds the upload payload for one ELD location event from the user, duty time, optional vehicle,
 * location and ELD reading. Each ELD field tolerates null, because TextUtils.isEmpty treats null
 * and empty alike. A missing reading therefore falls back to fixed strings such as "0", "BLE_OFF"
 * or "STATIONARY". The single LocationData is wrapped in a LocationNetwork that carries the ids,
 * the event date from getLongTimeInUTC and the ELD connection state read at call time.
 */
package app.renbevia.driver.ext

import android.text.TextUtils

import app.renbevia.driver.feat.dashboard.logic.DutyModel
import app.renbevia.driver.feat.eld.logic.EldModel
import app.renbevia.driver.feat.eld.service.EldService
import app.renbevia.driver.feat.location.logic.LocationData
import app.renbevia.driver.feat.location.logic.LocationModel
import app.renbevia.driver.feat.location.logic.LocationNetwork
import app.renbevia.driver.feat.user.logic.UserModel
import app.renbevia.driver.feat.vehicle.logic.VehicleModel

fun createEventData(
    userModel: UserModel,
    time: DutyModel,
    isLocationProcessed: Boolean,
    timeZone: String,
    vehicle: VehicleModel?,
    location: LocationModel?,
    eld: EldModel?
): LocationNetwork {
    val eventModel = LocationData(
        latestDutyState = time.accumulatedTime.toString(),
        latestLocationName = location?.name,
        latestLatitude = location?.latitude?.toString(),
        latestLongitude = location?.longitude?.toString(),
        latestSpeedSource = "asx",
        speed = if (!TextUtils.isEmpty(eld?.mph)) eld?.mph else "0",
        headingDirection = if (!TextUtils.isEmpty(eld?.heading)) eld?.heading else "0",
        odometer = eld?.miles?.toString() ?: "0",
        engineHour = eld?.engineHours?.toString() ?: "",
        fuelLevel = if (!TextUtils.isEmpty(eld?.fuellevel)) eld?.fuellevel else "",
        latestMilesFromEngine = eld?.miles?.toString() ?: "0",
        latestEngineHoursFromEngine = eld?.engineHours?.toString() ?: "0",
        latestVehicleMotionEngPowered = "1",
        latestVehicleMotionEventCode = if (!TextUtils.isEmpty(eld?.vehicleMotionEventCode)) eld?.vehicleMotionEventCode else "BLE_OFF",
        latestVehicleMotionEventType = if (!TextUtils.isEmpty(
                eld?.vehicleMotionEventCode
            )
        ) {
            // Case-insensitive mapping: TRIP_START or PERIODIC give "2"; ENG_OFF gives the ELD
            // motionType when non-empty, else "3"; any other or empty code gives "3". For example
            // "periodic" yields "2".
            if (eld?.vehicleMotionEventCode.equals(
                    "TRIP_START",
                    true
                ) || eld?.vehicleMotionEventCode.equals(
                    "PERIODIC",
                    true
                )
            ) {
                "2"
            } else if (eld?.vehicleMotionEventCode.equals("ENG_OFF", true)) {
                if (!TextUtils.isEmpty(eld?.motionType)) {
                    eld?.motionType
                } else "3"
            } else "3"
        } else "3"
    )
    // vehicleId stays null without a vehicle, while the driver, company and ELD ids always come
    // from the user.
    return LocationNetwork(
        vehicleId = vehicle?._id,
        driverId = userModel._id,
        companyId = userModel.companyId,
        eldId = userModel.eldAssignedId,
        eventDate = getLongTimeInUTC(timeZone),
        isLocationProcessed = isLocationProcessed,
        vehicleMotionStatus = if (!TextUtils.isEmpty(eld?.vehicleMotionstatus)) eld?.vehicleMotionstatus else "STATIONARY",
        events = listOf(eventModel),
        eldConnectionInterface = if(EldService.isConnected()) "connected" else "disconnected"
    )
}
