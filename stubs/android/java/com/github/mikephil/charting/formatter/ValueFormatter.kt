// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; only what the app calls.
package com.github.mikephil.charting.formatter

/** Turns an axis value into its label. */
abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
}
