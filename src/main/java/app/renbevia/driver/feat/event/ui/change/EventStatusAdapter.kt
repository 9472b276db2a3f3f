/*
 * Binds StatusModel items into card cells and hands taps back through onClick. Each cell is
 * coloured from the model's colour resource. setData replaces the whole list and redraws every
 * row.
 */
package app.renbevia.driver.feat.event.ui.change

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.R
import app.renbevia.driver.databinding.EventStatusCellBinding
import app.renbevia.driver.feat.event.logic.StatusModel

/**
 * The statuses to choose from: the chosen one is filled with its colour, the current one outlined.
 */
class EventStatusAdapter(
    private val onClick: (StatusModel) -> Unit
) : RecyclerView.Adapter<EventStatusAdapter.ViewHolder>() {

    private var data: List<StatusModel> = emptyList()

    fun setData(data: List<StatusModel>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(EventStatusCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = data[position]
        val context = holder.itemView.context
        // model.color is a colour resource id, resolved against the cell's context.
        val color = ContextCompat.getColor(context, model.color)
        holder.binding.textViewStatus.text = model.short
        // isTemp swaps the fill and text colours. True gives a coloured card with white text;
        // false or null gives a white card with coloured text.
        holder.binding.cardViewStatus.setCardBackgroundColor(
            if (model.isTemp == true) color else ContextCompat.getColor(context, R.color.white)
        )
        holder.binding.textViewStatus.setTextColor(
            if (model.isTemp == true) ContextCompat.getColor(context, R.color.white) else color
        )
        holder.binding.cardViewStatus.strokeColor = color
        // Selection only thickens the border, 6 against 2 pixels; the stroke is always in the
        // status colour.
        holder.binding.cardViewStatus.strokeWidth = if (model.isSelected == true) 6 else 2
        // The listener captures this row's model, so a later setData and rebind replaces it.
        holder.binding.cardViewStatus.setOnClickListener { onClick(model) }
    }

    class ViewHolder(val binding: EventStatusCellBinding) : RecyclerView.ViewHolder(binding.root)
}
