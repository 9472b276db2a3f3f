/*
 * Turns the chart's axis values into hour labels.
 */
package app.renbevia.driver.feat.date.logic

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels the hours 0..24 of a day's graph on a 12-hour clock: M at midnight (0 and 24), N at noon,
 * 1 to 11 in between.
 */
class GraphFormatter : ValueFormatter() {
    /**
     * value is truncated first, so 13.7 becomes hour 13 and shows 1; 24 is matched before the
     * modulo, so it shows M rather than 0.
     */
    override fun getFormattedValue(value: Float): String = when (val hour = value.toInt()) {
        0, 24 -> "M"
        12 -> "N"
        else -> (hour % 12).toString()
    }
}
