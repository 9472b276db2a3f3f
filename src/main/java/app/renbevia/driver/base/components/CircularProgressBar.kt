/*
 * Draws a ring with a 12 dp stroke: a full background circle, and over it a progress arc that
 * starts at the top and runs clockwise. The setters only store a value or a paint colour and call
 * invalidate. onDraw works out the geometry from the view's current size on every draw.
 */
package app.renbevia.driver.base.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring: the background circle and, over it, an arc for progress out of the maximum.
 */
class CircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var progressMax = 100
    private var progress = 0
    /**
     * Converted to pixels once; at density 2 the stroke is 24 px.
     */
    private val stroke = 12 * resources.displayMetrics.density
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = 0xFFDDDDDD.toInt()
    }
    /**
     * Copies the background paint's style and stroke width, so the two paints differ only in
     * colour.
     */
    private val progressPaint = Paint(backgroundPaint).apply { color = 0xFF2E7D32.toInt() }
    private val oval = RectF()

    fun setProgressMax(max: Int) {
        progressMax = max
        invalidate()
    }

    fun setProgress(value: Int) {
        progress = value
        invalidate()
    }

    fun setProgressBarColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    fun setBackgroundProgressBarColor(color: Int) {
        backgroundPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // A stroke is centred on the oval's edge, so the oval is inset by half the stroke to keep
        // the whole ring inside the square.
        val half = stroke / 2
        val size = minOf(width, height).toFloat()
        // Centred in the view, which may be wider or taller than the ring.
        val left = (width - size) / 2
        val top = (height - size) / 2
        oval.set(left + half, top + half, left + size - half, top + size - half)
        canvas.drawArc(oval, 0f, 360f, false, backgroundPaint)
        // Progress is clamped to 0..max; with max 100 and progress 25 the sweep is 90 degrees. A
        // max of zero or less draws no arc instead of dividing by it.
        val sweep = if (progressMax > 0) 360f * progress.coerceIn(0, progressMax) / progressMax else 0f
        // A start angle of -90 puts the start of the arc at twelve o'clock.
        canvas.drawArc(oval, -90f, sweep, false, progressPaint)
    }
}
