/*
 * A card holding a vertical stack of a large status line and a location line. onEvent matches the
 * event's code to a known duty status and fills both lines from it.
 */
package app.renbevia.driver.base.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.event.logic.StatusModel
import com.google.android.material.card.MaterialCardView

/**
 * The duty-status card: the current status in its colour, and where it started.
 */
class EventStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    private val textViewStatus = TextView(context).apply { textSize = 22f }
    private val textViewLocation = TextView(context)

    init {
        // 12 dp converted to pixels, so at density 3 it is 36.
        val padding = (12 * resources.displayMetrics.density).toInt()
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(textViewStatus)
            addView(textViewLocation)
        })
    }

    fun onEvent(event: EventModel) {
        // Compares the code with the six statuses listed and takes the first match. An unknown
        // code shows the raw code, or nothing if the code is null.
        val status = listOf(StatusModel.OFF, StatusModel.SB, StatusModel.ON, StatusModel.D, StatusModel.PC, StatusModel.YM)
            .firstOrNull { it.code == event.eventCode }
        textViewStatus.text = status?.title ?: event.eventCode.orEmpty()
        // Only a matched status recolours the text, so an unknown code keeps whatever colour the
        // last matched event set.
        status?.let { textViewStatus.setTextColor(ContextCompat.getColor(context, it.color)) }
        // A non-blank manual location takes priority over the calculated one; if neither is set,
        // the line is empty.
        textViewLocation.text = event.manualLocation?.takeIf { it.isNotBlank() } ?: event.calculatedLocation.orEmpty()
    }
}
