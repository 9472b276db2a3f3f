// Stand-in for the iOSiX ELD BLE library (com.iosix.eldblelib), which cannot be had here; only what EldService
// calls, played by one simulated ELD (SimulatedEld).
package com.iosix.eldblelib

import java.util.Date

/** An ELD found by a scan: its id (the Bluetooth address) and signal strength. */
class EldScanObject(val deviceId: String, val rssi: Int)

/** Any record the ELD broadcasts. */
open class EldBroadcast

/** The ELD's data record; -1.0 marks a missing speed, odometer (km) or engine hours. */
class EldDataRecord(
    val latitude: Double,
    val longitude: Double,
    val odometer: Double,
    val speed: Double,
    val engineHours: Double,
    val rpm: Double,
    val engineState: EldEngineStates,
    val firmwareVersion: String,
    val vin: String,
    val sequence: Int,
    val gpsDateTime: Date,
) : EldBroadcast()

/** The ELD's fuel record. */
class EldFuelRecord(val stateEnginePower: Int) : EldBroadcast()

/** The kinds of record EldManager.ConnectToEld subscribes to. */
enum class EldBroadcastTypes {
    ELD_ENGINE_RECORD,
    ELD_DATA_RECORD,
    ELD_FUEL_RECORD,
    ELD_CACHED_RECORD,
}

enum class EldEngineStates {
    ENGINE_OFF,
    ENGINE_ON,
}
