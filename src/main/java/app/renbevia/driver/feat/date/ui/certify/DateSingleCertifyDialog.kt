/*
 * Confirmation dialog that certifies the single day passed in its navigation arguments. On confirm
 * it reads the UTC time once and closes itself. If the internet is available, it passes the same
 * day and time to the activity-wide offline view model and to its own DateCertifyViewModel. It
 * then posts fragment results for the date info and date list screens. Without a connection it
 * shows a no-internet alert instead; cancel only closes the dialog.
 */
package app.renbevia.driver.feat.date.ui.certify

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs

import app.renbevia.driver.R
import app.renbevia.driver.base.BaseDialog
import app.renbevia.driver.base.CustomAlertDialog
import app.renbevia.driver.databinding.DateCertifyAlertDialogBinding
import app.renbevia.driver.ext.longTimeInUTC
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.feat.offline.ui.OfflineViewModel

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DateSingleCertifyDialog : BaseDialog<DateCertifyAlertDialogBinding>(
    DateCertifyAlertDialogBinding::inflate
) {

    private val offlineViewModel: OfflineViewModel by activityViewModel()
    /**
     * Scoped to this dialog, so its instance, whose init starts an uncertified-days load, lives
     * only as long as the dialog.
     */
    private val dateCertifyViewModel: DateCertifyViewModel by viewModel()
    private val args: DateSingleCertifyDialogArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonConfirmation.setOnClickListener {
            // Read once so the offline certification and the saved certify event share one
            // timestamp.
            val time = longTimeInUTC
            dialog?.cancel()
            // Without a connection nothing is certified and no result is posted, though the dialog
            // is already closed.
            if (isInternetAvailable(requireContext())) {
                offlineViewModel.certify(args.model, time)
                dateCertifyViewModel.certifyLogsBasedOnDate(args.model, time)
                // notify the date info and date list screens
                setFragmentResult("dateInfo:${args.model.logDate}", bundleOf("action" to "certify", "model" to true))
                setFragmentResult("dateList", bundleOf("action" to "certify"))
            } else {
                CustomAlertDialog.showInternetNotAvailableDialog(
                    requireActivity(),
                    getString(R.string.error_msg_no_internet_connection)
                )
            }
        }
        binding.buttonCancel.setOnClickListener {
            dialog?.cancel()
        }
    }

    override fun getDialogSize(): Pair<Int, Int> {
        return 80 to 50
    }
}
