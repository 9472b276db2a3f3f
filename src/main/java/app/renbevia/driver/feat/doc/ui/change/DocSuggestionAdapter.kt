/*
 * Shows a list of strings as tappable rows and reports the tapped string to the callback given at
 * construction. setData replaces the whole list and redraws every row.
 */
package app.renbevia.driver.feat.doc.ui.change

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.databinding.DocSuggestionCellBinding

/**
 * Trailer or shipping numbers used before; a tap hands the number to onItemClick.
 */
class DocSuggestionAdapter(
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<DocSuggestionAdapter.SuggestionViewHolder>() {

    private var data: List<String> = listOf()

    fun setData(data: List<String>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val holder = SuggestionViewHolder(
            DocSuggestionCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        // The listener is set once per holder and looks up the position at tap time, so a recycled
        // holder reports its current row.
        holder.itemView.setOnClickListener {
            // getOrNull ignores taps on a holder with no valid position, such as NO_POSITION (-1)
            // during a removal.
            data.getOrNull(holder.absoluteAdapterPosition)?.let(onItemClick)
        }
        return holder
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.bind(data[position])
    }

    inner class SuggestionViewHolder(private val content: DocSuggestionCellBinding) :
        RecyclerView.ViewHolder(content.root) {
        fun bind(item: String) {
            content.textViewSuggestion.text = item
        }
    }
}
