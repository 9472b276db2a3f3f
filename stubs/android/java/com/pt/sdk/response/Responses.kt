// Stand-in for the PT30 ELD SDK (com.pt.sdk), which cannot be had here; only what EldService and App call,
// played by one simulated tracker (SimulatedTracker).
package com.pt.sdk.response

import com.pt.sdk.BaseResponse
import com.pt.ws.TrackerInfo

class GetTrackerInfoResponse(val mTi: TrackerInfo, vin: String?, status: Int? = 0) : BaseResponse(status) {
    init {
        if (vin != null) values[Key.VIN] = vin
    }
}

class GetVehicleInfoResponse(vin: String?, status: Int? = 0) : BaseResponse(status) {
    init {
        if (vin != null) values[Key.VIN] = vin
    }
}

class GetSystemVarResponse(val name: String, val value: String?, status: Int? = 0) : BaseResponse(status)

class SetSystemVarResponse(status: Int? = 0) : BaseResponse(status)

class RetrieveStoredEventsResponse(status: Int? = 0) : BaseResponse(status)

class GetStoredEventsCountResponse(val count: Int, status: Int? = 0) : BaseResponse(status)

class ClearStoredEventsResponse(status: Int? = 0) : BaseResponse(status)

class ConfigureSPNEventResponse(status: Int? = 0) : BaseResponse(status)

class GetDiagTroubleCodesResponse(status: Int? = 0) : BaseResponse(status)

class ClearDiagTroubleCodesResponse(status: Int? = 0) : BaseResponse(status)
