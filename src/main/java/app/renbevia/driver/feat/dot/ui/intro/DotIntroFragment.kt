/*
 * Runs the DOT inspection entry screen: it hides the host toolbar's buttons, sends the inspection
 * button to the inspection date screen, and opens a dialog for transferring logs from the transfer
 * button. The dialog collects a comment and a transfer type, either email or web service. It
 * builds a DotModel from these, the user id, the current time in the view model's timezone and the
 * device location, then hands it to the view model. The LiveData it gets back drives the confirm
 * button's loading state and the dialog's dismissal. The view binding is kept in a nullable field
 * that is set in onCreateView and read with safe calls afterwards.
 */
package app.renbevia.driver.feat.dot.ui.intro

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.databinding.DotIntroFragmentBinding
import app.renbevia.driver.databinding.DotTransferDialogBinding
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.feat.dot.logic.DotModel
import app.renbevia.driver.feat.dot.ui.DotViewModel
import app.renbevia.driver.feat.home.HomeActivity

class DotIntroFragment : BaseFragment() {
    private val viewModel: DotViewModel by viewModel()
    private var content: DotIntroFragmentBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This inflates with the fragment's own layoutInflater and no parent, and the !! on the
        // next line relies on this assignment.
        content = DotIntroFragmentBinding.inflate(layoutInflater)
        return content!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? HomeActivity)?.setToolbarTitle(getString(R.string.dot_inspection))
        // Toolbar buttons are hidden on this screen
        (activity as? HomeActivity)?.setFirstButton(false) { }
        (activity as? HomeActivity)?.setSecondButton(false) { }
        (activity as? HomeActivity)?.setThirdButton(false) { }

        content?.buttonInspection?.setOnClickListener {
            findNavController().safeNavigate(DotIntroFragmentDirections.actionNavigationInspectionDotToNavigationInspectionDate())
        }
        content?.buttonTransfer?.setOnClickListener {
            // The dialog opens only when the user id is neither null nor empty; otherwise a
            // generic error toast is shown.
            if (viewModel.user._id.isNullOrEmpty().not()) {
                showTransferLogDialogue(
                    context = it.context,
                    title = resources.getString(R.string.transfer_data_via),
                    userId = viewModel.user._id
                )
            } else {
                showToastMsg(it.context, getString(R.string.something_went_wrong))
            }
        }
    }

    private fun showTransferLogDialogue(context: Context, title: String, userId: String?) {
        val dialogBuilder = AlertDialog.Builder(context)
        // The context must be an Activity, because the dialog's layout inflater is taken from it.
        val inflater = (context as Activity).layoutInflater
        val view = DotTransferDialogBinding.inflate(inflater, null, false)

        /*Dialog Detail*/
        dialogBuilder.setView(view.root)
        // The filter checks the incoming text placed before the existing text and rejects the
        // whole insertion by returning an empty string unless the result is only letters, digits,
        // hyphens and underscores, at most 60 characters in total. For example, with dest "abc",
        // typing "d" checks "dabc" and is accepted, while typing "@" checks "@abc" and is dropped.
        val filter = InputFilter { source, _, _, dest, _, _ ->
            val regexString = "$source$dest"
            if (!regexString.matches("^[a-zA-Z0-9-_]{0,60}$".toRegex())) ""
            else source
        }

        // The restriction applies from the start, before either radio button is tapped.
        view.etComment.filters = arrayOf(filter)
        view.rbEmail.setOnClickListener {
            view.rbEmail.isChecked = true
            view.rbWebservice.isChecked = false
            // Email mode removes every filter so that characters like @ and . are allowed. Filters
            // only see new input, so switching back to web service does not re-check text already
            // entered, and the email input type stays set.
            view.etComment.filters = arrayOf()
            view.etComment.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        view.rbWebservice.setOnClickListener {
            view.rbEmail.isChecked = false
            view.rbWebservice.isChecked = true
            view.etComment.filters = arrayOf(filter)
        }
        view.title.text = title
        val dialogBox = dialogBuilder.create()
        val backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
        // The insets give the dialog 25sdp side margins around a transparent background.
        val insetDrawable = InsetDrawable(
            backgroundDrawable, resources.getDimension(R.dimen._25sdp).toInt(), // Width of left margin
            0, // Width of top margin
            resources.getDimension(R.dimen._25sdp).toInt(), // Width of right margin
            0  // Width of bottom margin
        )
        dialogBox.window?.setBackgroundDrawable(insetDrawable)
        view.btnConfirm.setOnClickListener {
            // The location may be null, in which case latitude and longitude are sent as null.
            val location = getLocation()
            if (dialogBox.isShowing) {
                val comment = view.etComment.text.toString().trim()
                if (TextUtils.isEmpty(comment).not()) {
                    // Anything other than a checked email button, including neither button being
                    // checked, yields "webservice".
                    val transferredSoftwareType = if (view.rbEmail.isChecked)
                        "email"
                    else
                        "webservice"

                    // One timestamp is used for both actualTime and createdDate.
                    val currentTime = currentDate(timeZone = viewModel.timezone)
                    val transferDotModel = DotModel(
                        driverID = userId,
                        comment = comment,
                        transferredSoftwareType = transferredSoftwareType.trim(),
                        actualTime = currentTime,
                        createdDate = currentTime,
                        true,
                        latitude = location?.latitude,
                        longitude = location?.longitude,
                    )

                    view.btnConfirm.manageLoading(true)
                    // The result is observed on the view lifecycle, so updates stop once the
                    // fragment's view is destroyed. Any value other than ActionState.Success
                    // clears loading and dismisses the dialog without a message.
                    viewModel.initiateTransferOfLogsToFMCSA(transferDotModel).observe(this.viewLifecycleOwner) {
                        if (it == ActionState.Success) {
                            view.btnConfirm.manageLoading(false)
                            showToastMsg(
                                context,
                                getString(R.string.successfully_transferred)
                            )
                            dialogBox.dismiss()
                        } else {
                            view.btnConfirm.manageLoading(false)
                            dialogBox.dismiss()
                        }
                    }
                } else {
                    // A comment that is empty after trimming keeps the dialog open.
                    showToastMsg(context, getString(R.string.add_comments_for_file_transfer))
                }
            }
        }
        view.tvCancelBtn.setOnClickListener {
            if (dialogBox.isShowing) {
                dialogBox.dismiss()
            }
        }
        dialogBox.show()
    }
}
