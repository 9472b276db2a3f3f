// Stand-in for the iOSiX ELD BLE library (com.iosix.eldblelib), which cannot be had here: the one ELD the
// stand-in plays. It is no part of the library; tests and runs set its state here.
package com.iosix.eldblelib

import java.util.Date

/**
 * The simulated iOSiX ELD. EldManager's scan reports it under deviceId; connecting sends its cached records and a
 * data record of its state. Setting odometer, engine hours, speed, rpm, the engine or the GPS fix while connected
 * sends a new ELD_DATA_RECORD to the data callback on the main looper.
 */
object SimulatedEld {
    /** The id (Bluetooth address) the scan reports; EldService connects when it equals its device address. */
    var deviceId = "00:11:22:33:44:55"
    var rssi = -60
    var vin = "1SIMVIN0000000001"
    var firmware = "1.0.0"

    /** Odometer in km. */
    var odometer = 0.0
        set(value) { field = value; report() }
    var engineHours = 0.0
        set(value) { field = value; report() }
    var speed = 0.0
        set(value) { field = value; report() }
    var rpm = 0.0
        set(value) { field = value; report() }
    var engineOn = false
        set(value) { field = value; report() }

    /** The GPS fix; null means no fix (sent as 0.0). */
    var latitude: Double? = null
        set(value) { field = value; report() }
    var longitude: Double? = null
        set(value) { field = value; report() }

    /** The ELD's GPS clock (epoch ms); null follows the phone's clock. */
    var time: Long? = null

    /** Records the ELD holds, sent as ELD_CACHED_RECORD on the next connect and then dropped. */
    val cachedRecords: MutableList<EldDataRecord> = mutableListOf()

    internal var link: EldManager? = null

    val isConnected: Boolean
        get() = link != null

    private var sequence = 0

    /** A data record of the current state (with the next sequence number). */
    fun record(): EldDataRecord = EldDataRecord(
        latitude = latitude ?: 0.0,
        longitude = longitude ?: 0.0,
        odometer = odometer,
        speed = speed,
        engineHours = engineHours,
        rpm = rpm,
        engineState = if (engineOn) EldEngineStates.ENGINE_ON else EldEngineStates.ENGINE_OFF,
        firmwareVersion = firmware,
        vin = vin,
        sequence = ++sequence,
        gpsDateTime = Date(time ?: System.currentTimeMillis()),
    )

    /** Sends a data record of the current state, if connected. */
    fun report() {
        link?.send(record(), EldBroadcastTypes.ELD_DATA_RECORD)
    }

    /** Back to the defaults, with no link and no cached records. */
    fun reset() {
        link = null
        deviceId = "00:11:22:33:44:55"
        rssi = -60
        vin = "1SIMVIN0000000001"
        firmware = "1.0.0"
        odometer = 0.0
        engineHours = 0.0
        speed = 0.0
        rpm = 0.0
        engineOn = false
        latitude = null
        longitude = null
        time = null
        cachedRecords.clear()
        sequence = 0
    }
}
