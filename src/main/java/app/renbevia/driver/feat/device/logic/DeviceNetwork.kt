package app.renbevia.driver.feat.device.logic

import app.renbevia.driver.base.BaseModel

/**
 * The phone's state as posted to the server (DeviceModel.toNetwork fills it by position).
 */
data class DeviceNetwork(
  val driverId: String,
  val batteryLevel: String,
  val eldConnection: Boolean,
  val bluetoothEnabled: Boolean,
  val bluetoothPermissions: Boolean,
  val notificationPermissions: Boolean,
  val gpsPermissions: Boolean,
  val locationSettings: Boolean,
  val locationEnabled: Boolean,
  val drawOverAllowed: Boolean,
  val systemSoundAllowed: Boolean,
  val doNotDisturbedPermission: Boolean?,
  val phoneTime: String,
  val locationPermissions: Boolean,
  val deviceName: String,
  val batteryOptimization: Boolean?,
  val comment: String?,
  val isActive: Boolean,
  val platformName: String,
  val osVersion: String,
  val appVersion: String
) : BaseModel()
