/*
 * Compound view that inflates a card layout and restyles it from a ConnectionStatusTypes value.
 * setStatus sets the card, stroke and text colors, the text, and the optional start and end icons.
 */
package app.renbevia.driver.base.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import app.renbevia.driver.R
import app.renbevia.driver.databinding.ViewConnectionStatusBinding
import app.renbevia.driver.ext.gone
import app.renbevia.driver.ext.invisible
import app.renbevia.driver.ext.visible

class ConnectionStatusView : LinearLayout {

    /**
     * Assigned only by init, which the attribute constructors call; setStatus needs it set.
     */
    private lateinit var content: ViewConnectionStatusBinding

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun init() {
        content = ViewConnectionStatusBinding.inflate(LayoutInflater.from(context), this, false)
        addView(content.root)
    }

    fun setStatus(type: ConnectionStatusTypes) {
        content.root.setCardBackgroundColor(resources.getColor(type.bgColor))
        // A null stroke color falls back to transparent so no outline from a previous status stays
        // visible.
        if (null != type.strokeColor) content.root.strokeColor = resources.getColor(type.strokeColor)
        else content.root.strokeColor = resources.getColor(R.color.transparent)

        content.tvStatus.setTextColor(resources.getColor(type.textColor))
        content.tvStatus.text = type.text

        // A missing start icon is made invisible and keeps its space, while a missing end icon is
        // gone and frees it.
        if (null != type.imageStart) {
            content.imgStatus.setImageResource(type.imageStart)
            content.imgStatus.visible()
        } else content.imgStatus.invisible()

        if (null != type.imageEnd) {
            content.imgEnd.setImageResource(type.imageEnd)
            content.imgEnd.visible()
        } else content.imgEnd.gone()
    }
}
