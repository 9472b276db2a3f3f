// Stand-in for the PT30 ELD SDK (com.pt.sdk), which cannot be had here; only what EldService and App call,
// played by one simulated tracker (SimulatedTracker).
package com.pt.sdk

/** The GPS part of a telemetry event; isLocked tells whether the tracker has a fix. */
class GeolocParam(
    val latitude: Double,
    val longitude: Double,
    val isLocked: Boolean,
    val satCount: Int,
    val speed: Int,
    val heading: Int,
)
