/*
 * Shows the vehicle list for choosing a new vehicle, with a search box that filters the adapter
 * and pull-to-refresh that reloads through VehicleListViewModel. The view model's data feeds the
 * adapter, and its ActionState drives the refresh spinner, the content area and the
 * no-active-vehicle layout. Row clicks are handed to ChangeVehicleFragmentAdapterClick together
 * with this fragment.
 */
package app.renbevia.driver.feat.vehicle.ui.change

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.databinding.VehicleListFragmentBinding
import app.renbevia.driver.ext.gone
import app.renbevia.driver.ext.visible
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.refresh.ui.RefreshViewModel
import app.renbevia.driver.feat.vehicle.logic.VehicleModel
import app.renbevia.driver.feat.vehicle.ui.list.VehicleListAdapter
import app.renbevia.driver.feat.vehicle.ui.list.VehicleListViewModel

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeVehicleFragment : BaseFragment() {

  /**
   * Set in onCreateView and cleared in onDestroyView, so every view access uses safe calls and
   * does nothing once the view is gone.
   */
  private var binding: VehicleListFragmentBinding? = null

  internal val viewModel by viewModel<VehicleListViewModel>()
  /**
   * Scoped to the activity rather than to this fragment, so the same instance is shared with other
   * fragments of that activity.
   */
  internal val refreshViewModel by activityViewModel<RefreshViewModel>()

  private val adapter: VehicleListAdapter by lazy {
    VehicleListAdapter(ChangeVehicleFragmentAdapterClick(fragment = this))
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = VehicleListFragmentBinding.inflate(layoutInflater)
    return binding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (activity as? HomeActivity)?.setToolbarTitle(getString(R.string.change_vehicle))
    (activity as? HomeActivity)?.setFirstButton(false) {}
    (activity as? HomeActivity)?.setSecondButton(false) {}
    (activity as? HomeActivity)?.setThirdButton(false) {}

    val linearLayoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
    binding?.rvVehiclelist?.layoutManager = linearLayoutManager
    binding?.rvVehiclelist?.adapter = adapter
    binding?.rvVehiclelist?.setHasFixedSize(true)

    binding?.etSearch?.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable) {
        // Every edit reruns the adapter's filter with the full current text.
        adapter.filter.filter(s)
      }

      override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
      ) {
      }

      override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
      ) {
      }
    })

    // Applies any value the view model already holds before observing, so a list or state loaded
    // earlier shows at once.
    viewModel.data.value?.let { onData(it) }
    viewModel.data.observe(viewLifecycleOwner) { onData(it) }

    viewModel.state.value?.let { onState(it) }
    viewModel.state.observe(viewLifecycleOwner) { onState(it) }

    binding?.swipeRefreshLayout?.setOnRefreshListener { viewModel.load() }
  }

  private fun onState(state: ActionState) {
    when (state) {
      ActionState.Loading -> {
        binding?.lytContent?.gone()
        binding?.swipeRefreshLayout?.isRefreshing = true
      }

      is ActionState.UnknownError -> {
        binding?.lytContent?.visible()
        binding?.swipeRefreshLayout?.isRefreshing = false
        // An unknown error still shows the content area but also reveals the no-active-vehicle
        // layout.
        binding?.layoutNoActiveVehicle?.visible()
      }

      else -> {
        // Success and every other state stop the spinner and hide the no-active-vehicle layout
        // again.
        binding?.lytContent?.visible()
        binding?.swipeRefreshLayout?.isRefreshing = false
        binding?.layoutNoActiveVehicle?.gone()
      }
    }
  }

  private fun onData(data: List<VehicleModel>) {
    adapter.setData(data)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }
}
