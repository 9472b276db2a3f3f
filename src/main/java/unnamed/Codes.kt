/*
 * Classifies event code strings through one private map from duty status codes to their short
 * labels.
 */
package unnamed

/**
 * The keys alone decide isStatus; the values are only the labels that toStatus returns.
 */
private val statusCodes = mapOf(
    "DS_OFF" to "OFF",
    "DS_SB" to "SB",
    "DS_ON" to "ON",
    "DS_D" to "D",
    "DR_IND_PC" to "PC",
    "DR_IND_YM" to "YM"
)

/**
 * A duty status code: the events that start a status on the log.
 */
val String.isStatus: Boolean
    get() = statusCodes.containsKey(this)

/**
 * Codes that carry vehicle values (statuses, intermediate and engine events); the others are log
 * entries such as certifications, logins and logouts.
 */
fun String.isEvent(): Boolean = isStatus || startsWith("INTER_") || startsWith("ENG_")

/**
 * The short label of a status code ("DS_ON" gives "ON"); any other code gives "".
 */
fun String.toStatus(): String = statusCodes[this] ?: ""
