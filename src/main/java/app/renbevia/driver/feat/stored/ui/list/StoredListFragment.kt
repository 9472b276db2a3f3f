/*
 * Lists stored events and lets the driver open one, claim one, or claim all of them. The list is
 * reloaded on every resume and after each successful claim. The ViewModel's data feeds the
 * adapter. Claim results come back as per-call LiveData observed on the view lifecycle:
 * UnhandledError shows a toast, and other failures are not shown.
 */
package app.renbevia.driver.feat.stored.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.databinding.StoredListFragmentBinding
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.feat.home.HomeActivity
import app.renbevia.driver.feat.stored.logic.StoredModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class StoredListFragment : Fragment() {
    private var _content: StoredListFragmentBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val content get() = checkNotNull(_content)
    internal val viewModel by viewModel<StoredListViewModel>()

    /**
     * Created on first use in onViewCreated. It is kept by the fragment across view recreation, so
     * its timeZone is read only once.
     */
    private val storedListAdapter: StoredListAdapter by lazy {
        StoredListAdapter(
            onItemClick = { item ->
                findNavController().safeNavigate(
                    StoredListFragmentDirections.actionNavigationUeventListToNavigationUeventInfo(item.id ?: "")
                )
            },
            onItemClaim = { item ->
                viewModel.claim(item).observe(viewLifecycleOwner) {
                    if (it == ActionState.Success) {
                        viewModel.getAll()
                    } else if (it is ActionState.UnhandledError) {
                        showToastMsg(context, it.body)
                    }
                }
            }
        ).apply {
            timeZone = viewModel.getTimeZone()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _content = StoredListFragmentBinding.inflate(inflater, container, false)
        return content.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? HomeActivity)?.setToolbarTitle(getString(R.string.unidentified_events))
        (activity as? HomeActivity)?.setFirstButton(false) {}
        (activity as? HomeActivity)?.setSecondButton(false) {}
        (activity as? HomeActivity)?.setThirdButton(false) {}

        content.recyclerViewInspection.layoutManager = LinearLayoutManager(context)
        content.recyclerViewInspection.adapter = storedListAdapter

        // Applies a list that is already loaded right away, then follows later updates.
        viewModel.data.apply {
            value?.let {
                onData(it)
            }
            observe(viewLifecycleOwner) {
                onData(it)
            }
        }

        content.cardViewClaim.setOnClickListener {
            // Uses the same result handling as a single claim: the list reloads on Success and a
            // toast appears on UnhandledError.
            viewModel.claimAll().observe(viewLifecycleOwner) {
                if (it == ActionState.Success) {
                    viewModel.getAll()
                } else if (it is ActionState.UnhandledError) {
                    showToastMsg(context, it.body)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every return to the screen, so items claimed elsewhere disappear.
        viewModel.getAll()
    }

    private fun onData(data: List<StoredModel>) {
        storedListAdapter.items = data
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding, because the fragment can outlive its view.
        _content = null
    }
}
