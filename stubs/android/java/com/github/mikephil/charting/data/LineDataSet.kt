// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; only what the app calls.
package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/** Entries drawn as one line (lineWidth in dp), against the left or right axis. */
class LineDataSet(private val entries: List<Entry>, label: String) : ILineDataSet {
    override var axisDependency = YAxis.AxisDependency.LEFT
    /**
     * MPAndroidChart starts the width at 2.5 and keeps it between 0.2 and 10; here it starts at 1,
     * unclamped.
     */
    override var lineWidth = 1f
    override var color = Color.rgb(140, 234, 255)
    override var mode = Mode.LINEAR
    var highLightColor = Color.rgb(255, 187, 115)
    var isHighlightEnabled = true
    var valueTextColor = Color.BLACK
    var valueTextSize = 17f
    var circleRadius = 8f
    var circleHoleRadius = 4f

    override val entryCount: Int
        get() = entries.size

    override fun getEntryForIndex(index: Int): Entry = entries[index]

    // The stand-in draws no values, circles or highlights: these settings are kept nowhere.
    fun setDrawValues(enabled: Boolean) {}

    fun setDrawCircles(enabled: Boolean) {}

    fun setDrawHighlightIndicators(enabled: Boolean) {}

    /** How the line runs between entries: STEPPED holds each y until the next entry's x. */
    enum class Mode {
        LINEAR,
        STEPPED,
    }
}
