/*
 * Shows the date entities from DateCertifyViewModel in a two-column grid. On okay, it certifies
 * every listed date through both that view model and the activity-scoped OfflineViewModel. Data
 * flows from the view model's LiveData into the adapter, and the okay handler reads the adapter's
 * list back out. After certifying, it posts a certify result under the dashboard, dateList and
 * logOut keys and pops the back stack. Without a network connection nothing is certified and an
 * alert is shown instead.
 */
package app.renbevia.driver.feat.date.ui.certify

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.renbevia.driver.R
import app.renbevia.driver.base.CustomAlertDialog
import app.renbevia.driver.databinding.DateCertifyDialogBinding
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.ext.longTimeInUTC
import app.renbevia.driver.ext.safePopBackStack
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.offline.ui.OfflineViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DateCertifyDialog : DialogFragment() {

    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance.
     */
    private val offlineViewModel: OfflineViewModel by activityViewModel()
    private val dateCertifyViewModel: DateCertifyViewModel by viewModel()
    private var binding: DateCertifyDialogBinding? = null
    private val adapter by lazy { DateCertifyAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DateCertifyDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.gridview?.layoutManager = GridLayoutManager(context, 2)
        binding?.gridview?.adapter = adapter
        binding?.gridview?.setHasFixedSize(true)

        // Pushes any value the view model already holds at once, then follows later updates for
        // the view's lifetime.
        val data = dateCertifyViewModel.data
        data.value?.let {
            onData(it)
        }
        data.observe(viewLifecycleOwner) {
            onData(it)
        }
        setUpClickListener()
    }

    private fun onData(date: List<DateEntity>) {
        adapter.setData(date)
    }

    private fun setUpClickListener() {
        binding?.llCancel?.setOnClickListener {
            dismiss()
        }
        binding?.llOkay?.setOnClickListener {
            // The adapter's current list is the set to certify. An empty list makes the okay
            // button do nothing.
            val unCertifiedLogDates = adapter.getData()
            if (unCertifiedLogDates.isNotEmpty()) {
                if (isInternetAvailable(requireContext())) {
                    unCertifiedLogDates.forEach {
                        // One timestamp is read per date and given to both view models, so both
                        // records of that date carry the same time.
                        val timeInUTC = longTimeInUTC
                        dateCertifyViewModel.certifyLogsBasedOnDate(it, timeInUTC)
                        offlineViewModel.certify(it, timeInUTC)
                    }
                    // Each listening screen gets its own result key, and every bundle carries
                    // action "certify".
                    setFragmentResult("dashboard", bundleOf("action" to "certify"))
                    setFragmentResult("dateList", bundleOf("action" to "certify"))
                    setFragmentResult("logOut", bundleOf("action" to "certify"))
                    findNavController().safePopBackStack()
                } else {
                    // Nothing is certified and the dialog stays open until a connection is
                    // available.
                    CustomAlertDialog.showInternetNotAvailableDialog(
                        requireActivity(), getString(R.string.error_msg_no_internet_connection)
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog's window exists; wrap-content lets the grid's
        // content set the size.
        dialog?.window?.setLayout(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Together these block back presses and outside taps, so cancel and okay are the only ways
        // to close it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

}
