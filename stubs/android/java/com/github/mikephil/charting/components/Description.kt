// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; only what the app calls.
package com.github.mikephil.charting.components

/** The chart's description text (the stand-in draws none). */
class Description : ComponentBase()
