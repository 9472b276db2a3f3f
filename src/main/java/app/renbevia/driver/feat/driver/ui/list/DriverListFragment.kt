/*
 * Screen that lists co-drivers, filters them by first name as the user types, and assigns the
 * tapped one. The view model's data feeds the adapter and its state switches between a progress
 * view and the content. A tap calls viewModel.assign and navigates to the selected-driver screen
 * once that call reports Success. View access goes through _binding, which exists only between
 * onCreateView and onDestroyView.
 */
package app.renbevia.driver.feat.driver.ui.list

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.navigation.fragment.findNavController

import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.databinding.DriverListFragmentBinding
import app.renbevia.driver.ext.gone
import app.renbevia.driver.ext.isInternetAvailable
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.ext.visible
import app.renbevia.driver.feat.driver.logic.DriverModel
import app.renbevia.driver.feat.home.HomeActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class DriverListFragment : BaseFragment() {

    private var _binding: DriverListFragmentBinding? = null

    private val viewModel: DriverListViewModel by viewModel()

    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Created once per fragment instance, so it is reused if the view is recreated. The click
     * lambda reads viewLifecycleOwner at tap time, which ties each observer to the current view.
     * Each tap starts a new observation of the LiveData returned by assign.
     */
    private val adapter: DriverListAdapter by lazy {
        DriverListAdapter { item ->
            viewModel.assign(item).observe(viewLifecycleOwner) {
                if (it == ActionState.Success) {
                    findNavController().safeNavigate(
                        DriverListFragmentDirections.actionNavigationDriverListToNavigationDriverSelected()
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DriverListFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? HomeActivity)?.setToolbarTitle("Co-Driver")
        (activity as? HomeActivity)?.setFirstButton(false) {

        }
        (activity as? HomeActivity)?.setSecondButton(false) {

        }
        (activity as? HomeActivity)?.setThirdButton(false) {

        }
        binding.rvSpinnerList.adapter = adapter
        binding.rvSpinnerList.setHasFixedSize(true)
        // Current values are applied right away so the view is filled before observation starts
        // delivering. Observing then also delivers that value and every later change.
        viewModel.data.value?.let(::onData)
        viewModel.data.observe(viewLifecycleOwner, ::onData)
        viewModel.state.value?.let(::onState)
        viewModel.state.observe(viewLifecycleOwner, ::onState)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Each edit reruns the adapter's filter on the whole text. The filtered list
                // arrives through publishResults.
                adapter.filter.filter(s)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })
        onOpen()
    }

    private fun onState(state: ActionState) {
        Timber.i("state:$state")
        // Only Loading hides the content; every other state shows it and hides the progress view.
        if (state == ActionState.Loading) {
            binding.lytContent.gone()
            binding.progress.visible()
        } else {
            binding.lytContent.visible()
            binding.progress.gone()
        }
    }

    private fun onOpen() {

        // When online, the header and add layout are set up and the dropdown is hidden. onData
        // shows it again when a non-empty list arrives. When offline, only a toast appears and the
        // layouts keep their inflated state.
        if (isInternetAvailable(activity)) {
            binding.lldropdownView.visibility = View.GONE
            binding.ivForwardEdit.rotation = 90f
            binding.tvHeaderTxt.text = resources.getString(R.string.select_co_driver_txt)

            binding.rlAddedLayout.visibility = View.VISIBLE
            binding.rlRemoveLayout.visibility = View.GONE

        } else {

            Toast.makeText(
                activity,
                getString(R.string.internet_connection_not_available),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun onData(list: List<DriverModel>) {
        adapter.data = list
        // An empty list leaves the dropdown's visibility as it was.
        if (list.isNotEmpty()) binding.lldropdownView.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references; any later binding access throws.
        _binding = null
    }
}
