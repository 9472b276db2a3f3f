// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; only what the app calls.
package com.github.mikephil.charting.components

/** A y axis, left or right; its labels go outside or inside the chart. */
class YAxis(val axisDependency: AxisDependency) : AxisBase() {
    var labelPosition = YAxisLabelPosition.OUTSIDE_CHART
        private set

    fun setPosition(position: YAxisLabelPosition) {
        labelPosition = position
    }

    enum class AxisDependency {
        LEFT,
        RIGHT,
    }

    enum class YAxisLabelPosition {
        OUTSIDE_CHART,
        INSIDE_CHART,
    }
}
