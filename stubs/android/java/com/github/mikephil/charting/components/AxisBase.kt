// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; only what the app calls.
package com.github.mikephil.charting.components

import com.github.mikephil.charting.formatter.ValueFormatter

/** An axis: its range (from the data unless set), label count and step, and the formatter of its labels. */
abstract class AxisBase : ComponentBase() {
    var valueFormatter: ValueFormatter = object : ValueFormatter() {}
    var labelCount = 6
    var granularity = 1f
    var isGranularityEnabled = false

    private var customMinimum = false
    private var customMaximum = false

    var axisMinimum = 0f
        set(value) {
            field = value
            customMinimum = true
        }
    var axisMaximum = 0f
        set(value) {
            field = value
            customMaximum = true
        }

    /** The stand-in puts labels on their values: nothing to set. */
    fun setCenterAxisLabels(enabled: Boolean) {}

    /** The range shown: the set minimum and maximum, else those of the data. */
    internal fun range(dataMin: Float, dataMax: Float): Pair<Float, Float> =
        Pair(if (customMinimum) axisMinimum else dataMin, if (customMaximum) axisMaximum else dataMax)

    /** The label values from min to max: labelCount of them, no closer than granularity when it is enabled. */
    internal fun labels(min: Float, max: Float): List<Float> {
        if (max <= min || labelCount < 2) return listOf(min)
        // Unlike MPAndroidChart, which rounds the step and aligns labels to its multiples, labels
        // here start at min with the plain split.
        var step = (max - min) / (labelCount - 1)
        if (isGranularityEnabled && step < granularity) step = granularity
        return generateSequence(min) { it + step }.takeWhile { it <= max + step / 1000f }.toList()
    }
}
