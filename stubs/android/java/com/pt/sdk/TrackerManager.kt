// Stand-in for the PT30 ELD SDK (com.pt.sdk), which cannot be had here; only what EldService and App call,
// played by one simulated tracker (SimulatedTracker).
package com.pt.sdk

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.pt.sdk.request.GetStoredEventsCount
import com.pt.sdk.request.GetSystemVar
import com.pt.sdk.request.GetTrackerInfo
import com.pt.sdk.request.GetVehicleInfo
import com.pt.sdk.request.RetrieveStoredEvents
import com.pt.sdk.request.SetSystemVar
import com.pt.sdk.request.inbound.StoredTelemetryEventRequest
import com.pt.sdk.request.inbound.TelemetryEventRequest
import com.pt.sdk.response.GetStoredEventsCountResponse
import com.pt.sdk.response.GetSystemVarResponse
import com.pt.sdk.response.GetVehicleInfoResponse
import com.pt.sdk.response.RetrieveStoredEventsResponse
import com.pt.sdk.response.SetSystemVarResponse
import com.pt.sdk.response.outbound.AckStoredEvent
import no.nordicsemi.android.ble.observer.ConnectionObserver

/**
 * The Bluetooth link to one tracker, here the SimulatedTracker. Connection events go to the ConnectionObserver,
 * the tracker's requests and responses to the TrackerManagerCallbacks, all posted on the main looper.
 */
class TrackerManager(context: Context) {
    private val handler = Handler(Looper.getMainLooper())
    private var callbacks: TrackerManagerCallbacks? = null
    private var observer: ConnectionObserver? = null
    private var device: BluetoothDevice? = null

    fun setTrackerManagerCallbacks(callbacks: TrackerManagerCallbacks?) {
        this.callbacks = callbacks
    }

    fun setConnectionObserver(observer: ConnectionObserver?) {
        this.observer = observer
    }

    fun connect(device: BluetoothDevice): ConnectRequest = ConnectRequest(this, device)

    internal fun link(device: BluetoothDevice) {
        log { i(TAG, "connect ${device.address}") }
        this.device = device
        SimulatedTracker.link = this
        handler.post { observer?.onDeviceConnecting(device) }
        handler.post { observer?.onDeviceConnected(device) }
        handler.post { observer?.onDeviceReady(device) }
    }

    /** Drops the link at once; the observer hears of it unless close() comes first. */
    fun disconnect() {
        val linked = device ?: return
        device = null
        if (SimulatedTracker.link === this) SimulatedTracker.link = null
        handler.post { observer?.onDeviceDisconnecting(linked) }
        handler.post { observer?.onDeviceDisconnected(linked, ConnectionObserver.REASON_TERMINATE_LOCAL_HOST) }
    }

    /** Releases the manager: nothing more is reported to its observer or callbacks. */
    fun close() {
        disconnect()
        observer = null
        callbacks = null
    }

    /** The simulated tracker's firmware is always current. */
    fun isUpdateAvailable(context: Context): Boolean = false

    fun update(context: Context) {
        val id = device?.address
        handler.post { callbacks?.onFwUptodate(id) }
    }

    /** Sends a request to the tracker; its answer comes through TrackerManagerCallbacks.onResponse (callback and handler are unused). */
    fun sendRequest(request: BaseRequest, callback: Any?, handler: Any?) {
        val id = device?.address
        if (id == null) {
            log { w(TAG, "not connected: ${request.javaClass.simpleName} dropped") }
            return
        }
        log { i(TAG, "request ${request.javaClass.simpleName}") }
        val tracker = SimulatedTracker
        when (request) {
            is GetTrackerInfo -> {
                val response = tracker.trackerInfoResponse()
                post { onResponse(id, response) }
            }
            is GetVehicleInfo -> {
                val response = GetVehicleInfoResponse(tracker.vin)
                post { onResponse(id, response) }
            }
            is GetSystemVar -> {
                val response = GetSystemVarResponse(request.name, tracker.systemVars[request.name])
                post { onResponse(id, response) }
            }
            is SetSystemVar -> {
                tracker.systemVars.putAll(request.vars)
                post { onResponse(id, SetSystemVarResponse()) }
            }
            is RetrieveStoredEvents -> {
                val stored = tracker.storedEvents.toList()
                post { onResponse(id, RetrieveStoredEventsResponse()) }
                stored.forEach { event -> post { onRequest(id, StoredTelemetryEventRequest(event)) } }
            }
            is GetStoredEventsCount -> {
                val response = GetStoredEventsCountResponse(tracker.storedEvents.size)
                post { onResponse(id, response) }
            }
        }
    }

    /** Sends the app's response to the tracker: an AckStoredEvent makes it drop that stored event. */
    fun sendResponse(response: BaseResponse, callback: Any?, handler: Any?) {
        if (response is AckStoredEvent) {
            SimulatedTracker.storedEvents.removeAll { it.mSeq.toString() == response.seq }
        }
    }

    internal fun report(event: TelemetryEvent) {
        val id = device?.address ?: return
        post { onRequest(id, TelemetryEventRequest(event, true)) }
    }

    private fun post(call: TrackerManagerCallbacks.() -> Unit) {
        handler.post { callbacks?.call() }
    }

    private fun log(call: Logger.() -> Unit) {
        Sdk.getInstance().logger?.call()
    }

    private companion object {
        const val TAG = "TrackerManager"
    }
}
