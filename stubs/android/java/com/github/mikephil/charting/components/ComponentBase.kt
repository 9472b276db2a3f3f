// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; only what the app calls.
package com.github.mikephil.charting.components

import android.graphics.Color

/** What every chart component has: shown or not, its x offset (dp), its text size (sp) and colour. */
abstract class ComponentBase {
    var isEnabled = true
    var xOffset = 5f
    /**
     * MPAndroidChart clamps the text size to 6–24 and converts it to pixels; here it is kept as
     * set.
     */
    var textSize = 10f
    var textColor = Color.BLACK
}
