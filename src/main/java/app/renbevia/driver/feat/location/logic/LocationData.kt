package app.renbevia.driver.feat.location.logic

import app.renbevia.driver.base.BaseModel

/**
 * One location event of a LocationNetwork. Every value travels as text.
 */
data class LocationData(
  val latestDutyState: String? = null,
  val latestLocationName: String? = null,
  val latestLatitude: String? = null,
  val latestLongitude: String? = null,
  val latestSpeedSource: String? = null,
  val speed: String? = null,
  val headingDirection: String? = null,
  val odometer: String? = null,
  val engineHour: String? = null,
  val fuelLevel: String? = null,
  val latestMilesFromEngine: String? = null,
  val latestEngineHoursFromEngine: String? = null,
  val latestVehicleMotionEngPowered: String? = null,
  val latestVehicleMotionEventCode: String? = null,
  val latestVehicleMotionEventType: String? = null
) : BaseModel()
