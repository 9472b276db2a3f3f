// Stand-in for the PT30 ELD SDK (com.pt.sdk), which cannot be had here; only what EldService and App call,
// played by one simulated tracker (SimulatedTracker).
package com.pt.sdk

/** The tracker's system variables that EldService reads and sets; toString() is the variable's name. */
enum class SystemVar {
    EVENT,
    EVENTS_STORED,
    PERIODIC_EVENT_GAP,
}
