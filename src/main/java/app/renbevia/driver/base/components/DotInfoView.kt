/*
 * Builds the row in code from two text views of equal weight, so each takes half the width. The
 * title is read once, during construction. The value shows the placeholder until setValue replaces
 * it.
 */
package app.renbevia.driver.base.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.textview.MaterialTextView

/**
 * One labelled row of the DOT inspection screen: the title the layout gives as the view's tag on
 * the left, the value the screen sets on the right.
 */
class DotInfoView : LinearLayout {

    private val title = MaterialTextView(context)
    private val value = MaterialTextView(context)

    /**
     * There are only the attribute constructors, so the view can be inflated from XML but not
     * built from a context alone.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // View's constructor has already read android:tag at this point, and a later setTag does
        // not change the title.
        title.text = tag?.toString()
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(value, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        setValue(null)
    }

    /**
     * A null or empty value shows "-".
     */
    fun setValue(value: String?) {
        this.value.text = if (value.isNullOrEmpty()) "-" else value
    }
}
