// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; only what the app calls.
package com.github.mikephil.charting.data

/** One point of a data set. */
class Entry(val x: Float, val y: Float)
