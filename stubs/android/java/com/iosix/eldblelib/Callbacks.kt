// Stand-in for the iOSiX ELD BLE library (com.iosix.eldblelib), which cannot be had here; only what EldService
// calls, played by one simulated ELD (SimulatedEld).
package com.iosix.eldblelib

/** Receives the ELDs a scan finds, one or a list. */
abstract class EldBleScanCallback {
    open fun onScanResult(device: EldScanObject?) {}

    open fun onScanResult(devices: ArrayList<EldScanObject>?) {}
}

/** Receives the ELD's records with their type. */
abstract class EldBleDataCallback {
    open fun OnDataRecord(dataRec: EldBroadcast?, dataType: EldBroadcastTypes?) {}
}

/** Receives the link state: 2 connected, 0 disconnected (as android.bluetooth.BluetoothProfile). */
abstract class EldBleConnectionStateChangeCallback {
    open fun onConnectionStateChange(newState: Int) {}
}
