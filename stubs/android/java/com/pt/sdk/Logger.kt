// Stand-in for the PT30 ELD SDK (com.pt.sdk), which cannot be had here; only what EldService and App call,
// played by one simulated tracker (SimulatedTracker).
package com.pt.sdk

/** The SDK's log sink (the app's base.DefaultLogger implements it). */
interface Logger {
    fun i(tag: String, msg: String)
    fun w(tag: String, msg: String)
}
