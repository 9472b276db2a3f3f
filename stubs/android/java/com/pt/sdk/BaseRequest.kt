// Stand-in for the PT30 ELD SDK (com.pt.sdk), which cannot be had here; only what EldService and App call,
// played by one simulated tracker (SimulatedTracker).
package com.pt.sdk

/** A request, either sent to the tracker or sent by it (request.inbound), with its keyed values. */
open class BaseRequest {
    enum class Key {
        LIVE_EVENT,
    }

    protected val values = mutableMapOf<Key, String>()

    fun containsKey(key: Key): Boolean = values.containsKey(key)

    /** The value under key, or "" when there is none. */
    fun getValue(key: Key): String = values[key] ?: ""
}
