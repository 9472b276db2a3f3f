/*
 * Row view showing a driver's full name, a marker when the driver is the current one, and a short
 * status badge. onModel maps the status code to a label and a badge color; nothing else in the
 * view is updated.
 */
package app.renbevia.driver.base.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import app.renbevia.driver.R
import app.renbevia.driver.databinding.DriverViewBinding
import app.renbevia.driver.ext.gone
import app.renbevia.driver.ext.visible
import app.renbevia.driver.feat.driver.logic.DriverModel

import timber.log.Timber

class DriverView: FrameLayout {

    private var _content: DriverViewBinding? = null
    /**
     * Throws if read before init has inflated the binding.
     */
    private val content get() = _content!!

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet) {
        // Inflated without a parent and then added explicitly.
        _content = DriverViewBinding.inflate(LayoutInflater.from(context), null, false)
        addView(content.root)
    }

    fun onModel(model: DriverModel, isCurrent: Boolean) {
        content.textViewDriverName.text = model.fullName

        // The marker is toggled on every call, so a reused view drops it when isCurrent is false.
        if (isCurrent) content.layoutCurrent.visible()
        else content.layoutCurrent.gone()
        // Logs the raw status at error level on every call.
        Timber.e("status:${model.currentStatus}")
        // Example: DS_D shows D on green, and DR_IND_PC shows PC on purple. Any other value
        // matches no branch and leaves the previous label and color in place.
        when(model.currentStatus) {
            "DS_OFF" -> {
                content.textViewStatus.text = "OFF"
                content.cardViewStatus.setCardBackgroundColor(resources.getColor(R.color.gray))
            }
            "DS_SB" -> {
                content.textViewStatus.text = "SB"
                content.cardViewStatus.setCardBackgroundColor(resources.getColor(R.color.yellow))
            }
            "DS_D" -> {
                content.textViewStatus.text = "D"
                content.cardViewStatus.setCardBackgroundColor(resources.getColor(R.color.green))
            }
            "DS_ON" -> {
                content.textViewStatus.text = "ON"
                content.cardViewStatus.setCardBackgroundColor(resources.getColor(R.color.primary))
            }
            "DR_IND_PC" -> {
                content.textViewStatus.text = "PC"
                content.cardViewStatus.setCardBackgroundColor(resources.getColor(R.color.purple))
            }
            "DR_IND_YM" -> {
                content.textViewStatus.text = "YM"
                content.cardViewStatus.setCardBackgroundColor(resources.getColor(R.color.orange_dark))
            }
        }
    }
}
