/*
 * Holds a device status snapshot and turns it into a DeviceNetwork. It merges its own battery,
 * do-not-disturb and battery-optimization values with connection, permission and time flags from
 * the caller and with platform details.
 */
package app.renbevia.driver.feat.device.logic

import android.os.Build
import app.renbevia.driver.base.BaseModel
import app.renbevia.driver.ext.deviceName

data class DeviceModel(
  val batteryLevel: String? = null,
  val drawOverAllowed: Boolean? = false,
  val systemSoundAllowed: Boolean? = false,
  val doNotDisturbedPermission: Boolean? = false,
  val batteryOptimization: Boolean? = false
): BaseModel() {

  /**
   * The drawOverAllowed and systemSoundAllowed arguments are sent, not the properties with the
   * same names. Arguments are passed by position, so their order must match the DeviceNetwork
   * constructor.
   */
  fun toNetwork(
    driverId: String,
    eldConnection: Boolean,
    phoneTime: String,
    drawOverAllowed: Boolean,
    systemSoundAllowed: Boolean,
    notificationPermissions: Boolean,
    gpsPermissions: Boolean,
    locationSettings: Boolean,
    locationEnabled: Boolean,
    locationPermissions: Boolean,
    bluetoothPermissions: Boolean,
    bluetoothEnabled: Boolean
  ): DeviceNetwork {
    return DeviceNetwork(
      driverId,
      this@DeviceModel.batteryLevel ?: "100",
      eldConnection,
      bluetoothEnabled,
      bluetoothPermissions,
      notificationPermissions,
      gpsPermissions,
      locationSettings,
      locationEnabled,
      drawOverAllowed,
      systemSoundAllowed,
      doNotDisturbedPermission,
      phoneTime,
      locationPermissions,
      deviceName(),
      batteryOptimization,
      null,
      true,
      "Android",
      Build.VERSION.RELEASE,
      "1.8.11")
  }
}
