// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; only what the app calls.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * A view that keeps its LineData and draws it: grid lines and labels of the x axis and the enabled y axes, then
 * each data set as a line (stepped for Mode.STEPPED). It takes no touch gestures.
 */
class LineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    /**
     * Kept for the app to configure but never drawn, unlike MPAndroidChart, which draws an enabled
     * description's text in a corner of the chart.
     */
    val description = Description()
    val xAxis = XAxis()
    val axisLeft = YAxis(YAxis.AxisDependency.LEFT)
    val axisRight = YAxis(YAxis.AxisDependency.RIGHT)
    var data: LineData? = null

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val gridPaint = Paint().apply { strokeWidth = 1f }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
    }

    /** The stand-in takes no gestures: nothing to set. */
    fun setDoubleTapToZoomEnabled(enabled: Boolean) {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val sets = data?.dataSets.orEmpty()
        val entries = sets.flatMap { set -> (0 until set.entryCount).map { set.getEntryForIndex(it) } }
        // Null data draws nothing here, unlike MPAndroidChart, which draws its no-data text in
        // that case.
        if (entries.isEmpty()) return
        val (xMin, xMax) = xAxis.range(entries.minOf { it.x }, entries.maxOf { it.x })

        val yAxes = listOf(axisLeft, axisRight)
        val yRanges = yAxes.associateWith { axis ->
            val ys = sets.filter { it.axisDependency == axis.axisDependency }
                .flatMap { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } }
                .ifEmpty { entries.map { it.y } }
            axis.range(ys.min(), ys.max())
        }

        // the plot area leaves room for the labels drawn outside it
        var left = paddingLeft.toFloat()
        var right = (width - paddingRight).toFloat()
        var top = paddingTop.toFloat()
        var bottom = (height - paddingBottom).toFloat()
        yAxes.filter { it.isEnabled && it.labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART }.forEach { axis ->
            val (min, max) = yRanges.getValue(axis)
            val room = labelWidth(axis, min, max) + dp(axis.xOffset)
            if (axis.axisDependency == YAxis.AxisDependency.LEFT) left += room else right -= room
        }
        if (xAxis.isEnabled) {
            val room = sp(xAxis.textSize) + dp(xAxis.xOffset)
            if (xAxis.position == XAxis.XAxisPosition.TOP) top += room else bottom -= room
            // the last x label is centred on the right edge: keep room for its half
            right -= labelWidth(xAxis, xMax, xMax) / 2f
        }
        if (right <= left || bottom <= top) return

        fun xPx(x: Float) = left + if (xMax > xMin) (x - xMin) / (xMax - xMin) * (right - left) else 0f
        fun yPx(y: Float, range: Pair<Float, Float>) =
            bottom - if (range.second > range.first) (y - range.first) / (range.second - range.first) * (bottom - top) else 0f

        if (xAxis.isEnabled) {
            textPaint.textAlign = Paint.Align.CENTER
            style(xAxis)
            val labelY = if (xAxis.position == XAxis.XAxisPosition.TOP) top - dp(xAxis.xOffset) else bottom + dp(xAxis.xOffset) + sp(xAxis.textSize)
            xAxis.labels(xMin, xMax).forEach { x ->
                canvas.drawLine(xPx(x), top, xPx(x), bottom, gridPaint)
                canvas.drawText(xAxis.valueFormatter.getFormattedValue(x), xPx(x), labelY, textPaint)
            }
        }
        yAxes.filter { it.isEnabled }.forEach { axis ->
            val range = yRanges.getValue(axis)
            val isLeft = axis.axisDependency == YAxis.AxisDependency.LEFT
            val outside = axis.labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART
            // outside labels sit beyond the axis' edge of the plot, inside ones just within it
            val alignRight = isLeft == outside
            textPaint.textAlign = if (alignRight) Paint.Align.RIGHT else Paint.Align.LEFT
            style(axis)
            val edge = if (isLeft) left else right
            val labelX = if (alignRight) edge - dp(axis.xOffset) else edge + dp(axis.xOffset)
            axis.labels(range.first, range.second).forEach { y ->
                canvas.drawLine(left, yPx(y, range), right, yPx(y, range), gridPaint)
                canvas.drawText(axis.valueFormatter.getFormattedValue(y), labelX, yPx(y, range) + sp(axis.textSize) / 3f, textPaint)
            }
        }

        sets.forEach { set -> drawSet(canvas, set, ::xPx) { y -> yPx(y, yRanges.getValue(if (set.axisDependency == YAxis.AxisDependency.LEFT) axisLeft else axisRight)) } }
    }

    /**
     * Only the line itself is drawn: there are no circles at the entries and no value labels,
     * though MPAndroidChart's LineDataSet draws both by default.
     */
    private fun drawSet(canvas: Canvas, set: ILineDataSet, xPx: (Float) -> Float, yPx: (Float) -> Float) {
        if (set.entryCount == 0) return
        val path = Path()
        val first = set.getEntryForIndex(0)
        path.moveTo(xPx(first.x), yPx(first.y))
        for (i in 1 until set.entryCount) {
            val previous = set.getEntryForIndex(i - 1)
            val entry = set.getEntryForIndex(i)
            // Only STEPPED changes the shape here; the cubic and horizontal Bezier modes come out
            // as straight segments, unlike MPAndroidChart, which curves them.
            if (set.mode == LineDataSet.Mode.STEPPED) path.lineTo(xPx(entry.x), yPx(previous.y))
            path.lineTo(xPx(entry.x), yPx(entry.y))
        }
        linePaint.color = set.color
        linePaint.strokeWidth = dp(set.lineWidth)
        canvas.drawPath(path, linePaint)
    }

    private fun style(axis: AxisBase) {
        textPaint.color = axis.textColor
        textPaint.textSize = sp(axis.textSize)
        gridPaint.color = axis.textColor
        gridPaint.alpha = 60
    }

    private fun labelWidth(axis: AxisBase, min: Float, max: Float): Float {
        textPaint.textSize = sp(axis.textSize)
        return axis.labels(min, max).maxOfOrNull { textPaint.measureText(axis.valueFormatter.getFormattedValue(it)) } ?: 0f
    }

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private fun sp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
}
