/*
 * Shows the current co-driver, using the assigned-driver list from DriverSelectViewModel. If the
 * list has fewer than two entries, it navigates to the driver list. Otherwise it displays the
 * entry at index 1. The switch button assigns that driver and then calls HomeActivity's logout.
 * The remove button goes back to the driver list only when the removal succeeds.
 */
package app.renbevia.driver.feat.driver.ui.selected

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.databinding.DriverSelectedFragmentBinding
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.feat.driver.logic.DriverModel
import app.renbevia.driver.feat.home.HomeActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class DriverSelectedFragment : BaseFragment() {

    /**
     * Koin supplies this view model, scoped to the fragment.
     */
    private val viewModel: DriverSelectViewModel by viewModel()

    private var binding: DriverSelectedFragmentBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // No container is passed, so the root is not attached here; the framework adds the
        // returned view itself.
        binding = DriverSelectedFragmentBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? HomeActivity)?.setToolbarTitle(getString(R.string.co_driver))
        (activity as? HomeActivity)?.setFirstButton(false) { }
        (activity as? HomeActivity)?.setSecondButton(false) { }
        (activity as? HomeActivity)?.setThirdButton(false) { }

        // If the list is already loaded, it is rendered right away instead of waiting for the
        // observer.
        viewModel.data.value?.let { onData(it) }
        viewModel.data.observe(viewLifecycleOwner, {
            onData(it)
        })
    }

    private fun onData(data: List<DriverModel>) {
        // For example, a list with one driver navigates away; a list with three shows only the
        // driver at index 1.
        if (data.size < 2) {
            findNavController().safeNavigate(DriverSelectedFragmentDirections.actionNavigationDriverSelectedToNavigationDriverList())
        } else {
            data.getOrNull(1)?.let { onSelected(it) }
        }
    }

    private fun onSelected(model: DriverModel) {
        val template = getString(R.string.selectedcodriverdetail)
        // The template receives the full name, first and last joined by a space.
        binding?.tvSubtitle?.text = String.format(template, model.firstName + " " + model.lastName)
        binding?.tvName?.text = model.firstName + " " + model.lastName

        // Each click starts a new assign request and observes its own LiveData.
        binding?.buttonSwitch?.setOnClickListener {
            viewModel.assign(model).observe(viewLifecycleOwner, {
                // Both outcomes call onLoggedOut, so the screen is left whether the assignment
                // succeeds or fails.
                if (it == ActionState.Success) {
                    (activity as? HomeActivity)?.onLoggedOut()
                } else {
                    (activity as? HomeActivity)?.onLoggedOut()
                }
            })
        }
        binding?.buttonRemove?.setOnClickListener {
            viewModel.remove(model).observe(viewLifecycleOwner, {
                // On failure nothing changes on screen and the user stays here.
                if (it == ActionState.Success) {
                    findNavController().safeNavigate(DriverSelectedFragmentDirections.actionNavigationDriverSelectedToNavigationDriverList())
                }
            })
        }
    }

}
