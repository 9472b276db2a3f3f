// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; only what the app calls.
package com.github.mikephil.charting.interfaces.datasets

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet

/** A data set LineChart draws as a line. */
interface ILineDataSet {
    val entryCount: Int
    fun getEntryForIndex(index: Int): Entry
    val axisDependency: YAxis.AxisDependency
    val color: Int
    val lineWidth: Float
    val mode: LineDataSet.Mode
}
