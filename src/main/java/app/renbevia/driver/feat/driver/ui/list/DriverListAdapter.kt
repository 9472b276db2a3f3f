/*
 * Shows driver records in a RecyclerView and narrows them with a case-insensitive search on first
 * name. The full list lives in data, and assigning it resets filterList. Item count, binding and
 * click lookup all read filterList. The Filter builds a subset from data and publishes it into
 * filterList, which redraws the whole list each time.
 */
package app.renbevia.driver.feat.driver.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import app.renbevia.driver.databinding.DriverCellBinding
import app.renbevia.driver.feat.driver.logic.DriverModel

import java.util.Locale

class DriverListAdapter(private val onItemSelected: (DriverModel) -> Unit) :
    RecyclerView.Adapter<DriverListAdapter.CoDriverViewHolder>(),
    Filterable {

    /**
     * Setting a new list drops any active search result, so the list shows unfiltered until the
     * filter runs again.
     */
    var data: List<DriverModel> = listOf()
        set(value) {
            field = value
            filterList = value
            notifyDataSetChanged()
        }

    private var filterList: List<DriverModel> = listOf()

    override fun getItemCount(): Int = filterList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoDriverViewHolder {
        val binding = DriverCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = CoDriverViewHolder(binding)
        binding.rlMaincLayout.setOnClickListener {
            // The item is looked up by the holder's position at click time, not at bind time.
            // getOrNull ignores a position of -1 and any index past a list that has since shrunk.
            filterList.getOrNull(holder.adapterPosition)?.let {
                onItemSelected(it)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: CoDriverViewHolder, position: Int) {
        filterList.getOrNull(position)?.let {
            holder.onBind(it)
        }
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(searchText: CharSequence): FilterResults {
            val results = FilterResults()
            // An empty search returns all of data. For example, "an" matches first names "Anna"
            // and "Dan". A record with a null firstName never matches, because the null-safe chain
            // yields null and null is not true.
            val tempList: List<DriverModel> = if (searchText.isNotEmpty()) {
                // Control characters and spaces are stripped from both ends
                val filterPattern = searchText.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                data.filter {
                    it.firstName?.lowercase(Locale.getDefault())?.contains(filterPattern) == true
                }
            } else data
            results.values = tempList
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            @Suppress("UNCHECKED_CAST")
            filterList = results.values as? List<DriverModel> ?: emptyList()
            notifyDataSetChanged()
        }
    }

    class CoDriverViewHolder(val binding: DriverCellBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: DriverModel) {
            // Three spaces separate first and last name, and a null part becomes an empty string.
            binding.tvUsernmeTxt.text = (item.firstName.orEmpty() + "   " + item.lastName.orEmpty())
        }
    }
}
