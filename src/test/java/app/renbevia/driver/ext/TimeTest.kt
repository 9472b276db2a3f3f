/*
 * Pins the output of the time helpers on fixed inputs: durations as text, a day's midnight in a
 * zone, UTC strings in both directions and log-date labels. It also checks what each helper
 * returns on input it cannot parse.
 */
package app.renbevia.driver.ext

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TimeTest {

    @Test
    fun secondsToHoursPadsBelowTenAndNeverWraps() {
        // 3725 s is 1 h 2 min 5 s, so the seconds are dropped. 360000 s is 100 h and is not
        // wrapped past a day.
        assertEquals("01:02", convertSecondToHour(3725))
        assertEquals("100:00", convertSecondToHour(360000))
    }

    @Test
    fun durationTruncatesAndShowsHoursOnlyWhenAsked() {
        // 5,430,000 ms is 90.5 min, and the half minute is truncated away.
        assertEquals("1H 30M", 5_430_000L.getDuration(false, true))
        assertEquals("0h 5m", 300_000L.getDuration(true, false))
        assertEquals("5m", 300_000L.getDuration(false, false))
    }

    @Test
    fun dayToTimeIsMidnightInTheZoneAndZeroOnFailure() {
        // 1,700,006,400,000 ms is exactly 2023-11-15T00:00Z, so the remainder is zero. Adding 5 h
        // gives midnight in New York, which is UTC−5 in mid-November.
        assertEquals(1_700_006_400_000L - 1_700_006_400_000L % 86_400_000L + 5 * 3_600_000L,
            dayToTime("2023-11-15", "America/New_York"))
        assertEquals(0L, dayToTime("not a day", "UTC"))
    }

    @Test
    fun utcStringsRoundTripAndBadInputIsNull() {
        val t = 1_700_000_000_123L
        assertEquals("2023-11-14T22:13:20.123Z", t.formatToUTCString())
        assertEquals(t, t.formatToUTCString().formatToUTCLong())
        assertEquals(1_700_000_000_000L, formatToUTCInSecond("2023-11-14T22:13:20"))
        assertNull("garbage".formatToUTCLong())
        assertNull(formatToUTCInSecond("garbage"))
    }

    @Test
    fun utcNowIsWrittenInAsciiDigitsWhateverTheDeviceLocale() {
        val locale = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale.forLanguageTag("ar-EG-u-nu-arab"))
        try {
            val now = getLongTimeInUTC("America/Chicago")
            assertTrue(now, Regex("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}\\.\\d{3}Z").matches(now))
        } finally {
            // Restored in finally, so later tests run under the usual locale even if the assertion
            // fails.
            java.util.Locale.setDefault(locale)
        }
    }

    @Test
    fun logDateFormatShowsWeekdayAndFallsBackToToday() {
        assertEquals("Wed, Nov 15", getLogDateFormatOnLogs("2023-11-15"))
        assertEquals(getLogDateFormatOnLogs(currentDate(java.util.TimeZone.getDefault().id)), getLogDateFormatOnLogs("bad"))
        assertEquals("", changeDateAccordingToSpecificFormat("bad", dayFormat, weekDayFormat))
    }
}
