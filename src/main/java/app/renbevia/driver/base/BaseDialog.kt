/*
 * Inflates a view-binding layout into a DialogFragment, keeps the binding only while its view
 * exists, and sizes the dialog window on each start as percentages of the display.
 */
package app.renbevia.driver.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Dialog over a view binding; getDialogSize gives width and height in percent of the screen.
 */
abstract class BaseDialog<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : DialogFragment() {

    private var _binding: VB? = null
    /**
     * Reading binding before onCreateView or after onDestroyView throws a NullPointerException.
     */
    val binding: VB get() = _binding!!

    open fun getDialogSize(): Pair<Int, Int> = Pair(90, 60)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val metrics = resources.displayMetrics
        val (width, height) = getDialogSize()
        // Multiplying before dividing keeps integer precision. With the defaults 90 and 60 on a
        // 1080 by 2400 display, the window becomes 972 by 1440 pixels.
        dialog?.window?.setLayout(metrics.widthPixels * width / 100, metrics.heightPixels * height / 100)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be freed while the fragment itself lives
        // on.
        _binding = null
    }
}
