/*
 * Shows the stored docs as a two-line list, with a progress indicator while DvirListViewModel
 * loads. Loading starts in onViewCreated, so it runs again each time the view is rebuilt, such as
 * on return from the back stack. The adapter outlives the view and keeps its rows.
 */
package app.renbevia.driver.feat.dvir.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.databinding.DvirListFragmentBinding
import app.renbevia.driver.ext.gone
import app.renbevia.driver.ext.visible
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.home.HomeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The DVIR list (navigation_dvir_list, a drawer destination). Its start-inspection button has no
 * destination yet.
 */
class DvirListFragment : BaseFragment() {

    private val viewModel by viewModel<DvirListViewModel>()
    private var binding: DvirListFragmentBinding? = null
    /**
     * Created with the fragment, not the view, so the same adapter is attached to each new
     * RecyclerView.
     */
    private val adapter = DocAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DvirListFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? HomeActivity)?.setToolbarTitle(getString(R.string.dvir))
        (activity as? HomeActivity)?.setFirstButton(false) { }
        (activity as? HomeActivity)?.setSecondButton(false) { }
        (activity as? HomeActivity)?.setThirdButton(false) { }

        binding?.recyclerViewInspection?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.recyclerViewInspection?.adapter = adapter

        // Each new list replaces every row; an empty list clears the screen.
        viewModel.data.observe(viewLifecycleOwner) { adapter.items = it }
        viewModel.state.observe(viewLifecycleOwner) {
            // Only Loading shows the spinner; any other state hides it and shows no error message.
            if (it == ActionState.Loading) binding?.progress?.visible() else binding?.progress?.gone()
        }
        viewModel.getData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view be freed; the null-safe calls make any later use
        // do nothing.
        binding = null
    }

    /**
     * One row per doc: its log date, then its trailers and shipping docs.
     */
    private class DocAdapter : RecyclerView.Adapter<DocAdapter.Holder>() {

        var items: List<DocModel> = listOf()
            set(value) {
                field = value
                // Any assignment redraws all rows, even when the new list equals the old one.
                notifyDataSetChanged()
            }

        class Holder(view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = item.logDate
            holder.itemView.findViewById<TextView>(android.R.id.text2).text =
                listOf(item.trailers.orEmpty().joinToString(","), item.shippingDoc.orEmpty().joinToString(",")).joinToString(" / ")
        }
    }
}
