/*
 * Shows stored items as cards with a date, a vehicle label and a status badge. Each card reports
 * taps on its body and on its action button through two callbacks. Replacing items or timeZone
 * redraws every row. The item is looked up only when a tap happens, so listeners set once per
 * holder stay correct after rebinding.
 */
package app.renbevia.driver.feat.stored.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.renbevia.driver.databinding.StoredCellBinding
import app.renbevia.driver.ext.formatToDayWithTime
import app.renbevia.driver.feat.event.logic.StatusModel
import app.renbevia.driver.feat.stored.logic.StoredModel

class StoredListAdapter(
    private val onItemClick: (item: StoredModel) -> Unit,
    private val onItemClaim: (item: StoredModel) -> Unit
) : RecyclerView.Adapter<StoredListAdapter.ViewHolder>() {

    /**
     * The setter rebinds every row, even when only part of the list has changed.
     */
    var items: List<StoredModel> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Timezone used to format each start time. Setting it redraws all rows so existing dates are
     * shown again in the new zone.
     */
    var timeZone: String = "GMT"
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = StoredCellBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val holder = ViewHolder(binding)
        // getOrNull ignores taps while the holder has no position, which is reported as -1, or
        // when the position is past the end of the list.
        binding.root.setOnClickListener {
            items.getOrNull(holder.absoluteAdapterPosition)?.let(onItemClick)
        }
        binding.cardViewAction.setOnClickListener {
            items.getOrNull(holder.absoluteAdapterPosition)?.let(onItemClaim)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(items[position], timeZone)
    }

    class ViewHolder(val binding: StoredCellBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: StoredModel, timeZone: String) {
            binding.textViewDate.text = item.startTime.formatToDayWithTime(timeZone)
            // For example, vehicleNumber "12" and vehicleId "7" are shown as "12 (7)".
            binding.textViewTruck.text = "${item.vehicleNumber} (${item.vehicleId})"
            val eventCode = item.eventCode
            // Only "DS_D" and "DS_ON" get a short label. Any other code shows empty text.
            binding.textViewStatus.text = when (eventCode) {
                "DS_D" -> StatusModel.D.short
                "DS_ON" -> StatusModel.ON.short
                else -> ""
            }
            binding.cardViewStatus.setCardBackgroundColor(
                when (eventCode) {
                    "DS_D" -> ContextCompat.getColor(itemView.context, StatusModel.D.color)
                    "DS_ON" -> ContextCompat.getColor(itemView.context, StatusModel.ON.color)
                    else -> ContextCompat.getColor(itemView.context, StatusModel.ON.color)
                }
            )
        }
    }
}
