/*
 * A non-cancellable dialog, sized through getDialogSize, that starts RefreshViewModel.refresh and
 * watches refreshState. It dismisses itself when the refresh ends and logs out first on
 * TokenExpired.
 */
package app.renbevia.driver.feat.home.dialog

import android.os.Bundle
import android.view.View
import app.renbevia.driver.app.AppNotificationCenter
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseDialog
import app.renbevia.driver.databinding.RefreshDialogBinding
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Runs a full refresh with a progress view and closes when it ends; an expired session logs out.
 */
class RefreshDialog : BaseDialog<RefreshDialogBinding>(RefreshDialogBinding::inflate) {

    private val refreshViewModel by activityViewModel<RefreshViewModel>()

    override fun getDialogSize(): Pair<Int, Int> = Pair(80, 30)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so only the end of the refresh
        // dismisses it.
        isCancelable = false
        refreshViewModel.refresh()
        // The state of an earlier refresh may come first: only an end after this one's Loading counts.
        var started = false
        refreshViewModel.refreshState.observe(viewLifecycleOwner) {
            if (it == ActionState.Loading) {
                started = true
            } else if (started) {
                // Any end state after Loading dismisses the dialog, whether Success or an error;
                // only TokenExpired also logs out.
                if (it == ActionState.TokenExpired) AppNotificationCenter.logOut()
                dismiss()
            }
        }
    }
}
