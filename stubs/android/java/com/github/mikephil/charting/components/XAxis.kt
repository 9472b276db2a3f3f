// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; only what the app calls.
package com.github.mikephil.charting.components

/** The x axis; its labels go above or below the chart. */
class XAxis : AxisBase() {
    var position = XAxisPosition.TOP

    /**
     * MPAndroidChart also has BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE.
     */
    enum class XAxisPosition {
        TOP,
        BOTTOM,
    }
}
