// Stand-in for the PT30 ELD SDK (com.pt.sdk), which cannot be had here; only what EldService and App call,
// played by one simulated tracker (SimulatedTracker).
package com.pt.sdk

/** A response, either from the tracker or sent to it (response.outbound): a status (0 = success) and keyed values. */
open class BaseResponse(val status: Int? = 0) {
    enum class Key {
        VIN,
    }

    protected val values = mutableMapOf<Key, String>()

    fun containsKey(key: Key): Boolean = values.containsKey(key)

    /** The value under key, or "" when there is none. */
    fun getValue(key: Key): String = values[key] ?: ""
}
