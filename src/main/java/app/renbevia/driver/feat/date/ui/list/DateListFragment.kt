/*
 * Lists the driver's dates. Data is requested once in onCreate. The view then shows or hides a
 * progress bar from the view model's state and passes each loaded list to the adapter. Tapping a
 * row opens date info with every loaded logDate and the tapped one. The toolbar's third button
 * opens certification. A "dateList" fragment result with a "certify" or "doc" action reloads the
 * data.
 */
package app.renbevia.driver.feat.date.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.databinding.DateListFragmentBinding
import app.renbevia.driver.ext.gone
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.ext.visible
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.home.HomeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class DateListFragment : BaseFragment() {
  private var _binding: DateListFragmentBinding? = null
  val dateListViewModel: DateListViewModel by viewModel()
  /**
   * The lazy adapter is created once per fragment instance and outlives recreated views. Its
   * timeZone is copied from the view model only at that moment.
   */
  private val simpleAdapter: DateListAdapter by lazy {
    DateListAdapter { date ->
      findNavController().safeNavigate(
        DateListFragmentDirections.actionNavigationDateListToNavigationDateInfo(
          dateListViewModel.data.value.orEmpty().mapNotNull { it.logDate }.toTypedArray(),
          date.logDate ?: ""
        )
      )
    }
      .apply {
        timeZone = dateListViewModel.timezone
      }
  }
  /**
   * This is valid only between onCreateView and onDestroyView; outside that window it throws.
   */
  private val binding get() = _binding!!
  private var viewCreatedTime: Long = 0L
  private var resumeTime: Long = 0L
  private var createViewTime: Long = 0L

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Calling getData in onCreate, not per view, avoids reloading when only the view is rebuilt.
    dateListViewModel.getData()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    createViewTime = System.currentTimeMillis()
    _binding = DateListFragmentBinding.inflate(layoutInflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The adapter is detached before the binding is cleared, so the long-lived adapter no longer
    // keeps the destroyed RecyclerView attached.
    binding.rvLoglistRecyclerview.adapter = null
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewCreatedTime = System.currentTimeMillis()
    (activity as? HomeActivity)?.setToolbarTitle("Logs")
    (activity as? HomeActivity)?.setSecondButton(false) {}
    (activity as? HomeActivity)?.setFirstButton(false) {}
    (activity as? HomeActivity)?.setThirdButton(true, R.drawable.ic_certify) {
      findNavController().safeNavigate(
        DateListFragmentDirections.actionNavigationDateListToNavigationCertify()
      )
    }
    binding.rvLoglistRecyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    binding.rvLoglistRecyclerview.adapter = simpleAdapter
    binding.rvLoglistRecyclerview.setHasFixedSize(true)
    // The current value is applied immediately. The observer then keeps the view updated only
    // while the view lifecycle is active.
    dateListViewModel.state.value?.run(::onState)
    dateListViewModel.state.observe(viewLifecycleOwner, ::onState)
    dateListViewModel.data.value?.run(::onLogListData)
    dateListViewModel.data.observe(viewLifecycleOwner, ::onLogListData)
    // Other action values are ignored.
    setFragmentResultListener("dateList") { _, bundle ->
      when (bundle.getString("action")) {
        "certify", "doc" -> {
          dateListViewModel.getData()
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    resumeTime = System.currentTimeMillis()
  }

  private fun onState(state: ActionState) {
    // Only Loading shows the progress bar; any other state shows the list.
    if (state == ActionState.Loading) {
      binding.progress.visible()
      binding.rvLoglistRecyclerview.gone()
    } else {
      binding.progress.gone()
      binding.rvLoglistRecyclerview.visible()
    }
  }

  private fun onLogListData(data: List<DateEntity>) {
    simpleAdapter.data = data
  }
}
