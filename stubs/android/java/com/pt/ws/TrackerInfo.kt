// Stand-in for com.pt.ws.TrackerInfo of the PT30 ELD SDK, which cannot be had here; only what EldService reads.
package com.pt.ws

/** The tracker's product name, serial number (SN), main firmware version (mvi) and BLE version (bvi). */
class TrackerInfo(
    val product: String,
    val SN: String,
    val mvi: String,
    val bvi: String,
)
