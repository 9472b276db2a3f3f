/*
 * A dialog that sends the typed message through FeedbackViewModel. It closes on Success and
 * otherwise stays open with a toast, so the driver can try again.
 */
package app.renbevia.driver.feat.feedback.ui

import android.os.Bundle
import android.view.View

import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseDialog
import app.renbevia.driver.databinding.FeedbackDialogBinding
import app.renbevia.driver.ext.showToastMsg

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A message field sent to the server as feedback; an empty message is refused before sending.
 */
class FeedbackDialogFragment : BaseDialog<FeedbackDialogBinding>(FeedbackDialogBinding::inflate) {

    private val viewModel: FeedbackViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonSend.setOnClickListener {
            // Because the text is trimmed first, a message of only spaces counts as empty.
            val message = binding.editTextMessage.text.toString().trim()
            if (message.isEmpty()) {
                showToastMsg(context, getString(R.string.feedback_empty_message))
                return@setOnClickListener
            }
            // Each tap starts a new send with its own observer. Any state other than Success shows
            // the not-sent toast and leaves the dialog open.
            viewModel.sendFeedbackToServer(message).observe(viewLifecycleOwner) {
                if (it == ActionState.Success) {
                    showToastMsg(context, getString(R.string.feedback_sent))
                    dismiss()
                } else {
                    showToastMsg(context, getString(R.string.feedback_not_sent))
                }
            }
        }
        binding.buttonCancel.setOnClickListener { dismiss() }
    }
}
