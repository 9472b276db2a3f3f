// Stand-in for the PT30 ELD SDK (com.pt.sdk), which cannot be had here; only what EldService and App call,
// played by one simulated tracker (SimulatedTracker).
package com.pt.sdk.request.inbound

import com.pt.sdk.BaseRequest
import com.pt.sdk.TelemetryEvent

/** A telemetry event the tracker sends; LIVE_EVENT is "1" for a live one. */
class TelemetryEventRequest(val mTm: TelemetryEvent, live: Boolean) : BaseRequest() {
    init {
        values[Key.LIVE_EVENT] = if (live) "1" else "0"
    }
}

/** A stored event the tracker sends after RetrieveStoredEvents; the app acknowledges it with AckStoredEvent. */
class StoredTelemetryEventRequest(val mTm: TelemetryEvent) : BaseRequest()

/** An SPN event the tracker sends (the stand-in sends none). */
class SPNEventRequest : BaseRequest()
