package app.renbevia.driver.feat.dashboard.logic

/**
 * The current duty status: its short name (for example "D" or "OFF") and the time it was set,
 * in epoch millis.
 */
data class Status(
    val name: String,
    val time: Long
)
