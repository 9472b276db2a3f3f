// Stand-in for the iOSiX ELD BLE library (com.iosix.eldblelib), which cannot be had here; only what EldService
// calls, played by one simulated ELD (SimulatedEld).
package com.iosix.eldblelib

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * The link to the ELD, here the SimulatedEld: a scan reports it, ConnectToEld connects to it, and its records go
 * to the data callback. All callbacks are posted on the main looper.
 */
class EldManager private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private var dataCallback: EldBleDataCallback? = null
    private var stateCallback: EldBleConnectionStateChangeCallback? = null
    private var types: Set<EldBroadcastTypes> = emptySet()

    /** Reports the simulated ELD to the scan callback as a one-entry list. */
    fun ScanForEld(callback: EldBleScanCallback) {
        val found = arrayListOf(EldScanObject(SimulatedEld.deviceId, SimulatedEld.rssi))
        handler.post { callback.onScanResult(found) }
    }

    /**
     * Connects to the simulated ELD (any id but its deviceId fails with state 0). On connecting it reports state 2,
     * then its cached records (ELD_CACHED_RECORD, then dropped from its cache) and a data record of its state.
     */
    fun ConnectToEld(
        dataCallback: EldBleDataCallback,
        types: Set<EldBroadcastTypes>,
        stateCallback: EldBleConnectionStateChangeCallback,
        deviceId: String? = null,
    ) {
        if (deviceId != null && deviceId != SimulatedEld.deviceId) {
            handler.post { stateCallback.onConnectionStateChange(0) }
            return
        }
        this.dataCallback = dataCallback
        this.stateCallback = stateCallback
        this.types = types
        SimulatedEld.link = this
        handler.post { stateCallback.onConnectionStateChange(2) }
        val cached = SimulatedEld.cachedRecords.toList()
        SimulatedEld.cachedRecords.clear()
        cached.forEach { send(it, EldBroadcastTypes.ELD_CACHED_RECORD) }
        send(SimulatedEld.record(), EldBroadcastTypes.ELD_DATA_RECORD)
    }

    /** Drops the link without a state report. */
    fun DisconnectEld() {
        if (SimulatedEld.link === this) SimulatedEld.link = null
        dataCallback = null
        stateCallback = null
    }

    internal fun send(record: EldBroadcast, type: EldBroadcastTypes) {
        if (type !in types) return
        handler.post { dataCallback?.OnDataRecord(record, type) }
    }

    companion object {
        private var instance: EldManager? = null

        /** The one manager of the app; the key is the library's licence key. */
        @JvmStatic
        fun GetEldManager(context: Context, key: String): EldManager =
            instance ?: EldManager().also { instance = it }
    }
}
