package app.renbevia.driver.feat.dashboard.logic

/**
 * One HOS counter, all in seconds: time accumulated against its limit, and time accumulated
 * towards the restart that resets it.
 */
data class DutyModel(
    var accumulatedTime: Int? = null,
    var accumulatedRestartTime: Int? = null,
    var limitTime: Int? = null,
    var restartTime: Int? = null
)
