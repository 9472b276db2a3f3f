// Stand-in for the PT30 ELD SDK (com.pt.sdk), which cannot be had here; only what EldService and App call,
// played by one simulated tracker (SimulatedTracker).
package com.pt.sdk

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** A telemetry event's UTC date ("yyyy-MM-dd") and time ("HH:mm:ss"); toString() joins them with 'T'. */
class DateTimeParam(val date: String, val time: String) {
    override fun toString(): String = "${date}T$time"

    companion object {
        /** The date and time of an epoch-milliseconds instant, in UTC. */
        @JvmStatic
        fun of(millis: Long): DateTimeParam {
            fun format(pattern: String) = SimpleDateFormat(pattern, Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(millis)
            return DateTimeParam(format("yyyy-MM-dd"), format("HH:mm:ss"))
        }
    }
}
