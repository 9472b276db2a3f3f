/*
 * Card that summarizes a document record as comma-joined trailer and shipping-document lists.
 * onDoc fills both text fields. It switches the whole card to error colors when either list is
 * null or empty.
 */
package app.renbevia.driver.base.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import app.renbevia.driver.R
import app.renbevia.driver.databinding.DocLayoutBinding
import app.renbevia.driver.feat.doc.logic.DocModel

class DocView: FrameLayout {

    private var _content: DocLayoutBinding?= null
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
        // Inflated without a parent and then added explicitly as the only child.
        _content = DocLayoutBinding.inflate(LayoutInflater.from(context), null, false)
        addView(content.root)
        // Renders a DocModel built from 0 so the text and colors are set before real data arrives.
        onDoc(DocModel(0))
    }

    fun onDoc(model: DocModel) {
        // Example: trailers [T1, T2] show as T1,T2 without spaces; a null or empty list shows a
        // dash.
        if (null != model.trailers && model.trailers.isNotEmpty()) content.textViewTrailerInfo.text = model.trailers.joinToString(",")
        else content.textViewTrailerInfo.text = "-"

        if (null != model.shippingDoc && model.shippingDoc.isNotEmpty()) content.textViewShippingInfo.text = model.shippingDoc.joinToString(",")
        else content.textViewShippingInfo.text = "-"

        // Example: trailers [T1] with an empty shippingDoc give the error_light card; only when
        // both lists are non-empty does the card get the surface color.
        if (model.trailers.isNullOrEmpty() || model.shippingDoc.isNullOrEmpty()) {
            content.layoutRoot.setCardBackgroundColor(ContextCompat.getColor(context, R.color.error_light))
        } else {
            content.layoutRoot.setCardBackgroundColor(ContextCompat.getColor(context, R.color.bg_color_surface))
        }

        // Uses the same condition as the card color, so the text and icon tints always match the
        // background.
        if (model.trailers.isNullOrEmpty() || model.shippingDoc.isNullOrEmpty()) {
            content.textViewTrailer.setTextColor(ContextCompat.getColor(context, R.color.on_error_light))
            content.textViewTrailerInfo.setTextColor(ContextCompat.getColor(context, R.color.on_error_light))
            content.textViewShipping.setTextColor(ContextCompat.getColor(context, R.color.on_error_light))
            content.textViewShippingInfo.setTextColor(ContextCompat.getColor(context, R.color.on_error_light))
            content.imageViewEdit.setColorFilter(ContextCompat.getColor(context, R.color.on_error_light))
        } else {
            content.textViewTrailer.setTextColor(ContextCompat.getColor(context, R.color.on_bg_main))
            content.textViewTrailerInfo.setTextColor(ContextCompat.getColor(context, R.color.on_bg_main))
            content.textViewShipping.setTextColor(ContextCompat.getColor(context, R.color.on_bg_main))
            content.textViewShippingInfo.setTextColor(ContextCompat.getColor(context, R.color.on_bg_main))
            content.imageViewEdit.setColorFilter(ContextCompat.getColor(context, R.color.on_bg_main))
        }
    }
}
