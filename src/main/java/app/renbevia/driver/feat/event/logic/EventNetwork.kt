package app.renbevia.driver.feat.event.logic

import app.renbevia.driver.base.BaseModel

/**
 * A duty status or other HOS event as sent to the server. Numbers travel as text.
 */
data class EventNetwork(
  val locationSource: String? = null,
  val eventCode: String? = null,
  val logDate: String? = null,
  val eventTimeOredered: String? = null,
  val latitude: String? = null,
  val longitude: String? = null,
  val notes: List<String?>? = null,
  val timeDriven: String? = null,
  val timeOnDuty: String? = null,
  val odometer: String? = null,
  val engineHours: String? = null,
  val speed: String? = null,
  val version: String? = null,
  val totalVehicleMiles: String? = null,
  val malfunctionAndDiagnosticCode: String? = null,
  val recordOrigin: String? = null,
  val calculatedLocation: String? = null,
  val manualLocation: String? = null,
  val positioning: String? = null,
  val vehicleId: String? = null,
  val vehicleNumber: String? = null,
  val state: String? = null,
  val platformName: String? = null,
  val eldId: String? = null,
  val dateCreated: String? = null
) : BaseModel()
