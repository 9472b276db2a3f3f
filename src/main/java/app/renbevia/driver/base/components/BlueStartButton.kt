/*
 * A MaterialButton with helpers that restyle it at run time: one sets a tint from a colour
 * resource, and two set separate dimmed states.
 */
package app.renbevia.driver.base.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton

/**
 * The app's filled button, with a colour that can be set and a loading state.
 */
class BlueStartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(context, attrs) {

    fun setBgColor(@ColorRes color: Int) {
        // Resolves the resource against this view's context and applies it as one tint for every
        // state, so pressed and disabled share it.
        backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
    }

    fun enabled(enabled: Boolean) {
        isEnabled = enabled
        // At half opacity when disabled.
        alpha = if (enabled) 1f else 0.5f
    }

    /**
     * While loading the button takes no clicks.
     */
    fun manageLoading(loading: Boolean) {
        // Unlike enabled, this leaves isEnabled unchanged, so only clicks are refused. Both
        // methods write alpha, so the look follows whichever ran last.
        isClickable = !loading
        alpha = if (loading) 0.5f else 1f
    }
}
