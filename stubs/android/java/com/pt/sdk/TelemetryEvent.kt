// Stand-in for the PT30 ELD SDK (com.pt.sdk), which cannot be had here; only what EldService and App call,
// played by one simulated tracker (SimulatedTracker).
package com.pt.sdk

/**
 * One telemetry record of the tracker. The numbers come as text, as the tracker sends them:
 * odometer in km, velocity in whole units, engine hours.
 */
class TelemetryEvent(
    val mEvent: Type,
    val mSeq: Int,
    val mDateTime: DateTimeParam,
    val mGeoloc: GeolocParam,
    val mOdometer: String?,
    val mVelocity: String?,
    val mEngineHours: String?,
    val mRpm: String?,
) {
    /** The kind of event; EldService switches on its name. */
    enum class Type {
        EV_PERIODIC,
        EV_ENGINE_ON,
        EV_ENGINE_OFF,
        EV_TRIP_START,
        EV_TRIP_END,
    }
}
