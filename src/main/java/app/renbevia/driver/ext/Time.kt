/*
 * Converts between durations, epoch milliseconds and date strings for display and for UTC
 * exchange. Every conversion builds a new SimpleDateFormat, so no formatter is shared between
 * threads. The zone comes from each function's timeZone argument, is fixed to UTC, or is left at
 * the device default, and that choice decides which wall-clock day or time a string shows. Parsing
 * helpers turn failures into 0, null or an empty string rather than throwing.
 */
package app.renbevia.driver.ext

import android.text.format.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

const val YYYY_MM_DD_DATE_FORMAT = "yyyy-MM-dd"
/**
 * hh is the 12-hour clock with an AM or PM marker, so 13:05 shows as 01:05 PM.
 */
const val HH_MM_DATE_FORMAT = "hh:mm a"
const val MMM_DD_E_FORMAT = "MMM d, E"
const val MMM_DD_DATE_FORMAT = "MMM dd, hh:mm a"
const val weekDayFormat = "E, MMM dd"
const val fullTimeFormatWithTimeZone = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
const val secondTimeFormatWithTimeZone = "yyyy-MM-dd'T'HH:mm:ss"
/**
 * Holds the same pattern as YYYY_MM_DD_DATE_FORMAT.
 */
const val dayFormat = "yyyy-MM-dd"

fun convertSecondToHour(inputSeconds: Int): String {
    // Hours are zero-padded only below 10 and never wrap; leftover seconds are dropped. 3725 gives
    // "01:02", 360000 gives "100:00".
    val hours = Math.floor(inputSeconds / 3600.toDouble()).toInt()
    // Takes the total minutes modulo 60, so 3725 seconds gives 62 minutes and then 2.
    val minutes = Math.floor(inputSeconds / 60.toDouble()).toInt() % 60

    return String.format(
        "%s:%s",
        if (hours > 9) hours else "0$hours",
        if (minutes > 9) minutes else "0$minutes"
    )
}

fun Long.getDuration(isHourRequired: Boolean, isCapital: Boolean): String {
    // Integer division truncates: 5,430,000 ms is "1H 30M"; under one hour the hour part shows
    // only when isHourRequired.
    val hours = this / (1000 * 60 * 60)
    val minutes = (this % (1000 * 60 * 60)) / (1000 * 60)

    if (isCapital) {
        if (isHourRequired) {
            return hours.toString() + "H " + minutes + "M"
        } else {
            return if (hours > 0) hours.toString() + "H " + minutes + "M" else {
                minutes.toString() + "M"
            }
        }
    } else {
        if (isHourRequired) {
            return hours.toString() + "h " + minutes + "m"
        } else {
            return if (hours > 0) hours.toString() + "h " + minutes + "m" else {
                minutes.toString() + "m"
            }
        }
    }

}


/**
 * Yields midnight of that day in the given zone; an unknown zone ID falls back to GMT and any
 * failure returns 0.
 */
fun dayToTime(day: String, timeZone: String): Long {
    return try {
        // The formatter is lenient by default, so an out-of-range day or month rolls over into a
        // later date instead of failing.
        val sdf = SimpleDateFormat(dayFormat, Locale.US)
        sdf.timeZone = TimeZone.getTimeZone(timeZone)
        sdf.parse(day)?.time ?: 0L
    } catch (e: Exception) {
        0L
    }
}

fun getLongTimeInUTC(timeZone: String): String {
    val currentDate = Date()
    val formattedDate: String
    val calendar = Calendar.getInstance()
    calendar.time = currentDate
    calendar.timeZone = TimeZone.getTimeZone(timeZone)
    // Changing the calendar's zone does not move the instant, so this is always the current moment
    // written in UTC.
    val actualTime = calendar.time
    // Any formatting failure returns an empty string rather than throwing.
    formattedDate = try {
        val sdf = SimpleDateFormat(fullTimeFormatWithTimeZone, Locale.US)
        // The pattern's 'Z' is a quoted literal, not an offset, so the formatter must run in UTC
        // for that suffix to hold.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        sdf.format(actualTime)
    } catch (e: Exception) {
        ""
    }

    return formattedDate
}

val longTimeInUTC: Long get() {
    val calendar = Calendar.getInstance()
    // Epoch milliseconds do not depend on the zone, so this matches getLongTimeInTimeZone for any
    // zone.
    calendar.timeZone = TimeZone.getTimeZone("UTC")

    return calendar.timeInMillis
}

fun getLongTimeInTimeZone(timeZone: String): Long {
    val calendar = Calendar.getInstance()
    // Setting the zone leaves timeInMillis unchanged, so the result is the current epoch
    // milliseconds whatever timeZone is.
    calendar.timeZone = TimeZone.getTimeZone(timeZone)

    return calendar.timeInMillis
}

fun currentDate(timeZone: String?): String {

    val formatter = SimpleDateFormat(YYYY_MM_DD_DATE_FORMAT, Locale.US)
    // Returns the calendar day of the current moment in that zone; an unknown ID counts as GMT.
    formatter.timeZone = TimeZone.getTimeZone(timeZone)

    return formatter.format(System.currentTimeMillis())
}

fun lastDate(timeZone: String?): String {

    val formatter = SimpleDateFormat(YYYY_MM_DD_DATE_FORMAT, Locale.US)
    formatter.timeZone = TimeZone.getTimeZone(timeZone)

    // Takes yesterday as now minus exactly one day of milliseconds, then formats that instant in
    // the zone.
    return formatter.format(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS)
}

fun getDayLightZone(timeZone: String): Boolean {

    val zone = TimeZone.getTimeZone(timeZone)
    // Reports true when the zone has daylight time now or in the future; an unknown ID resolves to
    // GMT, which reports false.
    return zone.observesDaylightTime()

}

@Suppress("SimpleDateFormat")
fun getLogDateFormatOnLogs(dateToConvert: String): String {

    // Parsing and formatting both use the device zone, so the day that was read is the day that is
    // shown.
    val parser = SimpleDateFormat(YYYY_MM_DD_DATE_FORMAT, Locale.US)
    var date: Date? = null
    try {
        date = parser.parse(dateToConvert)
    } catch (parserEx: ParseException) {
        parserEx.printStackTrace()
    }

    val formatToSet = SimpleDateFormat(weekDayFormat, Locale.US)

    // An unparseable date shows today instead of failing.
    return formatToSet.format(date ?: Date())


}

@Suppress("SimpleDateFormat")
fun Long.formatTo3M2D(timeZone: String): String {
    // Month and weekday names follow the device locale, so this text is for display, not for
    // parsing back.
    val df = SimpleDateFormat(MMM_DD_DATE_FORMAT, Locale.getDefault())
    df.timeZone = TimeZone.getTimeZone(timeZone)

    return df.format(Date(this))
}

fun Long.formatTo2H2M(timeZone: String): String {
    // The AM and PM text follows the device locale.
    val df = SimpleDateFormat(HH_MM_DATE_FORMAT, Locale.getDefault())
    df.timeZone = TimeZone.getTimeZone(timeZone)

    return df.format(Date(this))
}

fun Long.formatToDayWithTime(timeZone: String): String {
    // Uses the same pattern as formatTo3M2D, so the two return identical text for the same instant
    // and zone.
    val df = SimpleDateFormat(MMM_DD_DATE_FORMAT, Locale.getDefault())
    df.timeZone = TimeZone.getTimeZone(timeZone)

    return df.format(Date(this))
}

fun getFormattedDateAccordingToFormatType(date: Date, format: String?): String {
    // No zone is set, so the date appears in the device's default zone.
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    return sdf.format(date)
}

@Suppress("SimpleDateFormat")
fun getStringDateFormat(stringDate: String?, format: String?): Date? {
    return try {
        // Parsed in the device zone; any exception gives null.
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        sdf.parse(stringDate)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

}

fun formatToUTCInSecond(value: String): Long? {
    return try {
        // Parsing stops at the end of the pattern, so milliseconds and a trailing Z are ignored
        // and the value is kept to whole seconds; for example, 10:15:30.500Z reads as 10:15:30.
        val sdf = SimpleDateFormat(secondTimeFormatWithTimeZone, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        sdf.parse(value)?.time
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * The default pattern treats 'Z' as a literal, so input must already be UTC; any parse failure
 * gives null.
 */
fun String.formatToUTCLong(format: String = fullTimeFormatWithTimeZone): Long? {
 val date: Date?
    try {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        date = sdf.parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }

    return date?.time

}



fun Long.formatToUTCString(): String {
    val date = Date(this)
    // With the default pattern this reverses formatToUTCLong, and the round trip keeps
    // milliseconds.
    val sdf = SimpleDateFormat(fullTimeFormatWithTimeZone, Locale.US)
    sdf.timeZone = TimeZone.getTimeZone("UTC")

    return sdf.format(date)
}


fun changeDateAccordingToSpecificFormat(
    dateToChange: String?,
    inputPattern: String?,
    outputPattern: String?
): String {

    // Both formats use the device zone, so the time of day carries over unchanged and only the
    // layout changes.
    val inputFormat = SimpleDateFormat(inputPattern, Locale.getDefault())
    val outputFormat = SimpleDateFormat(outputPattern, Locale.getDefault())
    try {
        val date = inputFormat.parse(dateToChange)
        // Only ParseException is caught; a failure or a null date both yield "".
        return date?.let { outputFormat.format(date) } ?: ""
    } catch (e: ParseException) {
        e.printStackTrace()
    }

    return ""
}

fun String.changeFormat(input: String, output: String): String {

    return try {
        // Parsing and formatting share the device zone, so the clock time is kept as it was.
        val sourceInput = SimpleDateFormat(input, Locale.getDefault())
        val formattedDate = sourceInput.parse(this)
        // Input is read in the device locale but written in US, so month and day names in the
        // result are English.
        SimpleDateFormat(output, Locale.US).format(formattedDate)

    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

}

fun String.toLogDate(): String {
    return try {
        // Without a 'T' the whole string is returned unchanged.
        this.substringBefore('T')
    } catch (e: Exception) {
        this
    }
}
