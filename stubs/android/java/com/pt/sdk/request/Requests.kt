// Stand-in for the PT30 ELD SDK (com.pt.sdk), which cannot be had here; only what EldService and App call,
// played by one simulated tracker (SimulatedTracker).
package com.pt.sdk.request

import com.pt.sdk.BaseRequest
import com.pt.sdk.SystemVar

/** Asks for the tracker's info (product, serial, firmware, VIN): answered with GetTrackerInfoResponse. */
class GetTrackerInfo : BaseRequest()

/** Asks for the vehicle's info (VIN): answered with GetVehicleInfoResponse. */
class GetVehicleInfo : BaseRequest()

/** Asks for the stored events: answered with RetrieveStoredEventsResponse, then one StoredTelemetryEventRequest each. */
class RetrieveStoredEvents : BaseRequest()

/** Asks how many events are stored: answered with GetStoredEventsCountResponse. */
class GetStoredEventsCount : BaseRequest()

/** Asks for one system variable: answered with GetSystemVarResponse. */
class GetSystemVar(val name: String) : BaseRequest() {
    constructor(variable: SystemVar) : this(variable.toString())
}

/** Sets system variables: answered with SetSystemVarResponse. */
class SetSystemVar : BaseRequest() {
    val vars = linkedMapOf<String, String?>()

    fun setVar(name: String, value: String?) {
        vars[name] = value
    }
}
