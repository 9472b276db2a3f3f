// Stand-in for the PT30 ELD SDK (com.pt.sdk), which cannot be had here; only what EldService and App call,
// played by one simulated tracker (SimulatedTracker).
package com.pt.sdk

import android.bluetooth.BluetoothDevice

/**
 * What TrackerManager.connect returns: enqueue() starts the connection. The simulated tracker takes any device
 * and connects at the first attempt, so autoConnect and retry change nothing.
 */
class ConnectRequest internal constructor(
    private val manager: TrackerManager,
    private val device: BluetoothDevice,
) {
    fun useAutoConnect(autoConnect: Boolean): ConnectRequest = this

    fun retry(count: Int, delayMillis: Int): ConnectRequest = this

    fun enqueue() {
        manager.link(device)
    }
}
