// Stand-in for the PT30 ELD SDK (com.pt.sdk), which cannot be had here: the one tracker the stand-in plays.
// It is no part of the SDK; tests and runs set its state here.
package com.pt.sdk

import com.pt.sdk.response.GetTrackerInfoResponse
import com.pt.ws.TrackerInfo

/**
 * The simulated PT30 tracker. TrackerManager answers EldService's requests from this state (tracker info,
 * vehicle info, system variables, stored events and their count). Setting odometer, engine hours, speed, rpm,
 * the engine or the GPS fix while a TrackerManager is connected reports a live telemetry event (EV_ENGINE_ON /
 * EV_ENGINE_OFF when the engine changes, else EV_PERIODIC) to its callbacks on the main looper.
 * Any Bluetooth device EldService connects to is taken as this tracker.
 */
object SimulatedTracker {
    var product = "PT30"
    var serialNumber = "PT30SIM0001"
    var firmware = "1.0.0"
    var bleVersion = "1.0.0"
    var vin = "1SIMVIN0000000001"

    /** Odometer in km. */
    var odometer = 0.0
        set(value) { field = value; report() }
    var engineHours = 0.0
        set(value) { field = value; report() }
    /** Speed in whole units, as the tracker sends its velocity. */
    var speed = 0
        set(value) { field = value; report() }
    var rpm = 0
        set(value) { field = value; report() }
    var heading = 0
    var engineOn = false
        set(value) {
            val changed = field != value
            field = value
            report(if (!changed) TelemetryEvent.Type.EV_PERIODIC
                else if (value) TelemetryEvent.Type.EV_ENGINE_ON else TelemetryEvent.Type.EV_ENGINE_OFF)
        }

    /** The GPS fix; null latitude or longitude means no fix (reported as 0.0, unlocked). */
    var latitude: Double? = null
        set(value) { field = value; report() }
    var longitude: Double? = null
        set(value) { field = value; report() }

    /** The tracker's clock (epoch ms) for live events; null follows the phone's clock. */
    var time: Long? = null

    /** The events the tracker holds, sent on RetrieveStoredEvents; an AckStoredEvent removes one. */
    val storedEvents: MutableList<TelemetryEvent> = mutableListOf()

    /** The system variables by name (SystemVar.toString() or a plain name such as "HUC"). */
    val systemVars: MutableMap<String, String?> = mutableMapOf()

    internal var link: TrackerManager? = null

    val isConnected: Boolean
        get() = link != null

    private var seq = 0

    /** Sends a live telemetry event of this type with the current state, if connected. */
    fun report(type: TelemetryEvent.Type = TelemetryEvent.Type.EV_PERIODIC) {
        link?.report(event(type, time ?: System.currentTimeMillis()))
    }

    /** Stores an event of this type, dated at time (epoch ms), with the current state, and returns it. */
    fun storeEvent(type: TelemetryEvent.Type, time: Long): TelemetryEvent =
        event(type, time).also { storedEvents.add(it) }

    /** A telemetry event of this type at time (epoch ms) with the current state. */
    fun event(type: TelemetryEvent.Type, time: Long): TelemetryEvent {
        val lat = latitude
        val lng = longitude
        val locked = lat != null && lng != null
        return TelemetryEvent(
            mEvent = type,
            mSeq = ++seq,
            mDateTime = DateTimeParam.of(time),
            mGeoloc = GeolocParam(lat ?: 0.0, lng ?: 0.0, locked, if (locked) 9 else 0, speed, heading),
            mOdometer = odometer.toString(),
            mVelocity = speed.toString(),
            mEngineHours = engineHours.toString(),
            mRpm = rpm.toString(),
        )
    }

    internal fun trackerInfoResponse(): GetTrackerInfoResponse =
        GetTrackerInfoResponse(TrackerInfo(product, serialNumber, firmware, bleVersion), vin.takeIf { it.isNotEmpty() })

    /** Back to the defaults, with no link, no stored events and no system variables. */
    fun reset() {
        link = null
        product = "PT30"
        serialNumber = "PT30SIM0001"
        firmware = "1.0.0"
        bleVersion = "1.0.0"
        vin = "1SIMVIN0000000001"
        odometer = 0.0
        engineHours = 0.0
        speed = 0
        rpm = 0
        heading = 0
        engineOn = false
        latitude = null
        longitude = null
        time = null
        storedEvents.clear()
        systemVars.clear()
        seq = 0
    }
}
