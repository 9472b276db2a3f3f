// Stand-in for the PT30 ELD SDK (com.pt.sdk), which cannot be had here; only what EldService and App call,
// played by one simulated tracker (SimulatedTracker).
package com.pt.sdk.response.outbound

import com.pt.sdk.BaseResponse

/** The app's acknowledgement of the stored event with this sequence number and date; the tracker then drops it. */
class AckStoredEvent(status: Int, val seq: String, val date: String) : BaseResponse(status)
