/*
 * A SeekBar from 0 to 100 that checks its position only when the finger lifts. It calls the
 * registered callback if the thumb reached the end, and then always puts the thumb back to 0.
 */
package app.renbevia.driver.base.components

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A slider that acts once it is dragged to its end, then springs back.
 */
class SlideToActView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

    private var onSlideComplete: (() -> Unit)? = null

    init {
        max = 100
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit
            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Progress cannot go past max, so this holds only at exactly 100; letting go at 99
                // does nothing.
                if (seekBar.progress >= max) onSlideComplete?.invoke()
                seekBar.progress = 0
            }
        })
    }

    /**
     * Holds a single listener, and a later call replaces it. With none set, a full slide only
     * resets the thumb.
     */
    fun setOnSlideCompleteListener(listener: () -> Unit) {
        onSlideComplete = listener
    }
}
