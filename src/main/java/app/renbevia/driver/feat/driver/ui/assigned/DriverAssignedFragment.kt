/*
 * Shows the signed-in driver and an optional co-driver, taken from a list loaded by this screen's
 * own view model, and switches between a progress bar and the content as the load state changes.
 * The list arrives through LiveData observed once the view exists. The first entry fills the main
 * driver view; the second fills the co-driver view and enables its remove and switch actions.
 * Removing asks for confirmation, calls the view model, and reloads the list only on Success. A
 * list with fewer than two entries clears the co-driver in the activity-scoped refresh view model
 * instead.
 */
package app.renbevia.driver.feat.driver.ui.assigned

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.databinding.DriverAssignedFragmentBinding
import app.renbevia.driver.databinding.DriverRemoveDialogBinding
import app.renbevia.driver.databinding.DriverSwitchDialogBinding
import app.renbevia.driver.ext.gone
import app.renbevia.driver.ext.visible
import app.renbevia.driver.feat.driver.logic.DriverModel
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class DriverAssignedFragment : BaseFragment() {

    private var _binding: DriverAssignedFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it is only safe to use while
     * the view exists.
     */
    private val binding: DriverAssignedFragmentBinding get() = _binding!!

    private val switchAccountViewModel: DriverAssignedViewModel by viewModel()
    /**
     * Scoped to the activity, so the co-driver removal it records is seen by other screens hosted
     * in the same HomeActivity.
     */
    private val refreshViewModel: RefreshViewModel by activityViewModel()
    /**
     * Kept as a field so showAlert can dismiss an earlier switch dialog before it opens a new one.
     */
    private var dialog: AlertDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts in onCreate, so it runs once per fragment instance rather than each time
        // the view is recreated.
        switchAccountViewModel.getData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DriverAssignedFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? HomeActivity)?.apply {
            setToolbarTitle(getString(R.string.co_driver))
            // All three toolbar buttons are hidden and given empty handlers on this screen.
            setFirstButton(false) {
            }
            setSecondButton(false) {
            }
            setThirdButton(false) {
            }
        }
        switchAccountViewModel.state.observe(viewLifecycleOwner) {
            onState(it)
        }
        // Renders an already loaded list at once, for example when the view is recreated from the
        // back stack.
        switchAccountViewModel.data.value?.let {
            onData(it)
        }
        switchAccountViewModel.data.observe(viewLifecycleOwner) {
            onData(it)
        }
    }

    private fun onState(state: ActionState) {
        Timber.e("state:$state")
        if (state is ActionState.Loading) {
            binding.layoutContent.gone()
            binding.progress.visible()
        } else if (state is ActionState.Success) {
            binding.layoutContent.visible()
            binding.progress.gone()
        } else {
            binding.progress.gone()
            binding.layoutContent.visible()
        }
    }

    private fun onData(data: List<DriverModel>) {
        // With two entries, index 0 goes to the main view and index 1 to the co-driver view;
        // entries past index 1 are ignored.
        if (data.size > 1) {
            val primary = data.getOrNull(0)
            primary?.let {
                binding.viewDriver.onModel(it, isCurrent = true)
            }
            val secondary = data.getOrNull(1)
            secondary?.let {
                binding.viewCoDriver.visible()
                binding.buttonRemove.visible()
                binding.viewCoDriver.onModel(it, isCurrent = false)
                // Each call to onData sets these listeners again, replacing the earlier ones, so
                // they always act on the latest co-driver.
                binding.buttonRemove.setOnClickListener { v ->
                    showCoDriverRemoveAlert(secondary, v.context)
                }
                binding.viewCoDriver.setOnClickListener {
                    // Tapping the co-driver opens the switch dialog, whose confirm button signs
                    // out through HomeActivity.
                    showAlert(secondary)
                }
            }
        } else {
            // An empty or single-entry list means there is no co-driver, so the shared state and
            // the screen drop it.
            refreshViewModel.removeCoDriver()
            binding.viewCoDriver.gone()
            binding.buttonRemove.gone()
        }
    }

    private fun showAlert(driver: DriverModel) {
        dialog?.dismiss()
        val builder = AlertDialog.Builder(requireContext())
        val dialogBinding = DriverSwitchDialogBinding.inflate(
            LayoutInflater.from(binding.root.context),
            null,
            false
        )
        builder.setView(dialogBinding.root)
        dialogBinding.tvStatusTxt.text = getString(R.string.remove_switch_co_drive_txt)
        dialogBinding.tvNameTxt.text = "${driver.firstName} ${driver.lastName}"

        dialog = builder.create()
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        // A transparent background inset by 25sdp on the left and right lets the inflated layout
        // supply the look and keeps the dialog narrower than the screen.
        val insetDrawable = InsetDrawable(
            colorDrawable,
            resources.getDimension(R.dimen._25sdp).toInt(),
            0,
            resources.getDimension(R.dimen._25sdp).toInt(),
            0
        )
        dialog?.window?.setBackgroundDrawable(insetDrawable)

        dialogBinding.tvConfirmBtn.setOnClickListener {
            (activity as? HomeActivity)?.onLoggedOut()
        }
        dialogBinding.tvCancelBtn.setOnClickListener {
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        }
        dialog?.show()
    }
    private fun showCoDriverRemoveAlert(coDriver: DriverModel, context: Context?) {
        // With a null context the builder and dialog stay null, so show() does nothing and no
        // dialog appears.
        val builder = if (context != null) {
            AlertDialog.Builder(context)
        } else {
            null
        }
        val dialogBinding = DriverRemoveDialogBinding.inflate(
            layoutInflater,
            null,
            false
        )
        builder?.setView(dialogBinding.root)

        // This local dialog is separate from the dialog field, so showAlert's dismiss never closes
        // it.
        val dialog = builder?.create()
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        val insetDrawable = InsetDrawable(
            colorDrawable,
            resources.getDimension(R.dimen._25sdp).toInt(),
            0,
            resources.getDimension(R.dimen._25sdp).toInt(),
            0
        )

        dialog?.window?.setBackgroundDrawable(insetDrawable)
        dialogBinding.tvConfirmBtn.setOnClickListener {
            if (dialog != null) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                    // A new observer is added on each confirmation. When it sees Success, getData
                    // reloads the list, and the data observer then redraws through onData.
                    switchAccountViewModel.remove(coDriver._id ?: "1").observe(viewLifecycleOwner) {
                        if (it == ActionState.Success) {
                            switchAccountViewModel.getData()
                        }
                    }
                }
            }
        }
        dialogBinding.tvCancelBtn.setOnClickListener {
            if (dialog != null) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }
        dialog?.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view hierarchy
        // while it sits on the back stack.
        _binding = null
    }
}
