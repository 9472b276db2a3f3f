// Stand-in for the PT30 ELD SDK (com.pt.sdk), which cannot be had here; only what EldService and App call,
// played by one simulated tracker (SimulatedTracker).
package com.pt.sdk

import com.pt.sdk.request.inbound.SPNEventRequest
import com.pt.sdk.request.inbound.StoredTelemetryEventRequest
import com.pt.sdk.request.inbound.TelemetryEventRequest
import com.pt.sdk.response.ClearDiagTroubleCodesResponse
import com.pt.sdk.response.ClearStoredEventsResponse
import com.pt.sdk.response.ConfigureSPNEventResponse
import com.pt.sdk.response.GetDiagTroubleCodesResponse
import com.pt.sdk.response.GetStoredEventsCountResponse
import com.pt.sdk.response.GetSystemVarResponse
import com.pt.sdk.response.GetTrackerInfoResponse
import com.pt.sdk.response.GetVehicleInfoResponse
import com.pt.sdk.response.RetrieveStoredEventsResponse
import com.pt.sdk.response.SetSystemVarResponse
import com.pt.ws.TrackerInfo

/** What the tracker sends to the app: its requests (telemetry) and its responses; id is the tracker's address. */
interface TrackerManagerCallbacks {
    fun onRequest(id: String?, te: TelemetryEventRequest?)
    fun onRequest(id: String?, est: StoredTelemetryEventRequest?)
    fun onRequest(id: String?, spne: SPNEventRequest?)

    fun onFileUpdateStarted(id: String?, name: String?)
    fun onFileUpdateProgress(id: String?, progress: Int)
    fun onFileUpdateCompleted(id: String?)
    fun onFileUpdateFailed(id: String?, error: TSError?)
    fun onFwUpdated(id: String?, ti: TrackerInfo?)
    fun onFwUptodate(id: String?)
    fun onVirtualDashboardUpdated(id: String?, params: MutableList<Int>?)

    fun onResponse(id: String?, tir: GetTrackerInfoResponse?)
    fun onResponse(id: String?, spner: ConfigureSPNEventResponse?)
    fun onResponse(id: String?, ssvr: SetSystemVarResponse?)
    fun onResponse(id: String?, gsvr: GetSystemVarResponse?)
    fun onResponse(id: String?, gvir: GetVehicleInfoResponse?)
    fun onResponse(id: String?, esar: ClearStoredEventsResponse?)
    fun onResponse(id: String?, activeDtcs: GetDiagTroubleCodesResponse?)
    fun onResponse(id: String?, cdtcr: ClearDiagTroubleCodesResponse?)
    fun onResponse(id: String?, details: GetStoredEventsCountResponse?)
    fun onResponse(id: String?, rser: RetrieveStoredEventsResponse?)
}
