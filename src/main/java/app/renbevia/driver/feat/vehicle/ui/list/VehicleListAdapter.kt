/*
 * Shows vehicles from two lists: all holds what setData gave, and shown holds what is on screen.
 * The filter builds a new shown list from all, so filtering never loses rows. A later setData
 * brings back the full list even if search text is still typed.
 */
package app.renbevia.driver.feat.vehicle.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.databinding.VehicleCellBinding
import app.renbevia.driver.feat.vehicle.logic.VehicleModel

/**
 * Vehicle rows; the filter keeps the vehicles whose number or VIN contains the typed text.
 */
class VehicleListAdapter(
    private val onClick: (VehicleModel) -> Unit
) : RecyclerView.Adapter<VehicleListAdapter.ViewHolder>(), Filterable {

    private var all: List<VehicleModel> = emptyList()
    private var shown: List<VehicleModel> = emptyList()

    fun setData(data: List<VehicleModel>) {
        all = data
        shown = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(VehicleCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = shown.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = shown[position]
        holder.binding.textViewNumber.text = model.vehicleNumber
        holder.binding.textViewVin.text = model.vin
        // The listener captures this row's model at bind time, so a tap reports the vehicle
        // currently shown in that row.
        holder.binding.root.setOnClickListener { onClick(model) }
    }

    override fun getFilter() = object : Filter() {
        override fun performFiltering(constraint: CharSequence?) = FilterResults().apply {
            // Matching ignores case. Empty or null text keeps every vehicle, and a null number or
            // VIN matches only empty text. For example, "4a" keeps a vehicle numbered "T14A".
            val text = constraint?.toString()?.trim().orEmpty()
            values = all.filter {
                it.vehicleNumber.orEmpty().contains(text, true) || it.vin.orEmpty().contains(text, true)
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            shown = results.values as List<VehicleModel>
            notifyDataSetChanged()
        }
    }

    class ViewHolder(val binding: VehicleCellBinding) : RecyclerView.ViewHolder(binding.root)
}
