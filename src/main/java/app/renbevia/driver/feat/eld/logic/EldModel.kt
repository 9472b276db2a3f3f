package app.renbevia.driver.feat.eld.logic

import app.renbevia.driver.base.BaseModel

/**
 * The connected ELD and its latest readings. Speeds are text (mph, kph), miles is the odometer in
 * miles, odometer the raw kilometres, engineHours in hours. An empty model means no ELD.
 */
data class EldModel(
  val deviceName: String? = null,
  val rssi: String? = null,
  val bleMac: String? = null,
  val eldSerialNumber: String? = null,
  val bleVersion: String? = null,
  val fwVersion: String? = null,
  val eldModel: String? = null,
  val vin: String? = null,
  val mainId: String? = null,
  val eldId: String? = null,
  val connected: Boolean? = null,
  val mph: String? = null,
  val kph: String? = null,
  val miles: Int? = null,
  val odometer: Int? = null,
  val engineHours: Double? = null,
  val rpm: String? = null,
  val heading: String? = null,
  val threshold: String? = null,
  val eventSequenceId: Int? = null,
  val occurredAt: String? = null,
  val event: String? = null,
  val connectionStatus: String? = null,
  val fuellevel: String? = null,
  val vehicleMotionEventCode: String? = null,
  val motionType: String? = null,
  val vehicleMotionstatus: String? = null
) : BaseModel() {

  /**
   * True once the model belongs to a device.
   */
  val isSet: Boolean get() = !bleMac.isNullOrEmpty()
}
