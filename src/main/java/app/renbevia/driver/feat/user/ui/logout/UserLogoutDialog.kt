/*
 * Shows a logout dialog whose buttons depend on the driver's current duty status, and runs one of
 * three logout paths through the hosting SessionActivity's userLogoutViewModel. onViewCreated
 * passes the current status event to onStatus at once and again on each change. onStatus shows
 * plain logout when the status is OFF, and change-status-then-logout or logout-anyway for any
 * other status. Each path first checks for internet and shows a toast if there is none. When the
 * returned LiveData emits, onLogout closes the dialog and tells the activity the session has
 * ended.
 */
package app.renbevia.driver.feat.user.ui.logout

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager

import app.renbevia.driver.R
import app.renbevia.driver.base.BaseDialog
import app.renbevia.driver.base.SessionActivity
import app.renbevia.driver.databinding.UserLogoutDialogBinding
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.event.ui.change.EventStatusChangeViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.toStatus

class UserLogoutDialog : BaseDialog<UserLogoutDialogBinding>(UserLogoutDialogBinding::inflate) {
    /**
     * Supplies both the current duty event and the DS_OFF event built for the change-status path.
     */
    private val dutyViewModel: EventStatusChangeViewModel by viewModel()

    override fun getDialogSize(): Pair<Int, Int> = Pair(80, 50)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The known value is applied at once, and the observer then re-applies the layout whenever
        // the status event changes.
        dutyViewModel.getCurrent().apply {
            value?.let {
                onStatus(it)
            }
            observe(viewLifecycleOwner) {
                onStatus(it)
            }
        }

        setupClickListener()
    }

    private fun setupClickListener() {
        binding.btLogout.setOnClickListener {
            if (isInternetAvailable(activity)) {
                // The buttons stay unclickable until logout emits.
                progressShow(true)

                (activity as? SessionActivity)?.userLogoutViewModel?.logout(null)?.observe(viewLifecycleOwner) {
                    progressShow(false)
                    onLogout()
                }
            } else {
                showToastMsg(activity, getString(R.string.error_msg_no_internet_connection))
            }
        }

        // logoutForce runs without progressShow, so all buttons stay clickable while it is
        // pending.
        binding.btLogoutAnyway.setOnClickListener {
            if (isInternetAvailable(activity)) {
                (activity as? SessionActivity)?.userLogoutViewModel?.logoutForce()?.observe(viewLifecycleOwner) {
                    onLogout()
                }
            } else {
                showToastMsg(activity, getString(R.string.error_msg_no_internet_connection))
            }
        }

        binding.btChangestatusLogout.setOnClickListener {
            if (isInternetAvailable(activity)) {
                progressShow(true)

                // Builds a DS_OFF event at the current location and passes it to logout, so duty
                // status goes off as part of the logout. btLogout passes null and sends no event.
                val eventModel = dutyViewModel.changeDutyOffline(
                    "DS_OFF",
                    null,
                    false,
                    getLocation()
                )
                (activity as? SessionActivity)?.userLogoutViewModel?.logout(eventModel)?.observe(viewLifecycleOwner) {
                    progressShow(false)
                    onLogout()
                }
            } else {
                showToastMsg(activity, getString(R.string.error_msg_no_internet_connection))
            }
        }

        binding.btCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Dismisses first, then tells the hosting activity the session has ended.
     */
    internal fun onLogout() {
        dismiss()
        (activity as SessionActivity?)?.onLoggedOut()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun onStatus(eventModel: EventModel) {
        // A null event code or an empty status returns early and leaves the buttons as the layout
        // defines them.
        val status = eventModel.eventCode?.toStatus() ?: ""

        if (TextUtils.isEmpty(status)) {
            return
        }

        // The trim predicate drops spaces and control characters at both ends, so " ON " counts as
        // ON. ON hides plain logout and offers change-status or logout-anyway.
        if (status.trim { it <= ' ' } == "ON") {
            binding.run {
                tvMsgValue.text = getString(R.string.status_duty, status)
                btLogout.visibility = View.GONE
                btChangestatusLogout.visibility = View.VISIBLE
                btLogoutAnyway.visibility = View.VISIBLE
            }
        } else if (status.trim { it <= ' ' } == "OFF") {
            // OFF leaves only the plain logout, which sends no duty event.
            binding.run {
                tvMsgValue.text = getString(R.string.status_duty, status)
                btLogout.visibility = View.VISIBLE
                btChangestatusLogout.visibility = View.GONE
                btLogoutAnyway.visibility = View.GONE
            }
        } else {
            // Any other status is shown as raw text, without the status_duty format, and gets the
            // same buttons as ON.
            binding.run {
                tvMsgValue.text = status
                btLogout.visibility = View.GONE
                btChangestatusLogout.visibility = View.VISIBLE
                btLogoutAnyway.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only btLogout shows a loading state; the other buttons are just made unclickable, and false
     * restores all four.
     */
    internal fun progressShow(show: Boolean) {
        if (show) {
            binding.btLogout.manageLoading(true)
            binding.btLogout.isClickable = false
            binding.btLogoutAnyway.isClickable = false
            binding.btChangestatusLogout.isClickable = false
            binding.btCancel.isClickable = false
        } else {
            binding.btLogout.manageLoading(false)
            binding.btLogout.isClickable = true
            binding.btLogoutAnyway.isClickable = true
            binding.btChangestatusLogout.isClickable = true
            binding.btCancel.isClickable = true
        }
    }

}
