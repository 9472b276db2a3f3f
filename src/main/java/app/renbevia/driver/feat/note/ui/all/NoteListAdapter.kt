/*
 * A plain adapter: setData swaps in a new list and redraws all rows. Each row shows a title,
 * reflects selection through the view's selected state, and reports taps through onClick.
 */
package app.renbevia.driver.feat.note.ui.all

import app.renbevia.driver.feat.note.logic.NoteModel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.databinding.NoteCellBinding

/**
 * The ready notes in a row; the picked one is shown selected.
 */
class NoteListAdapter(
    private val onClick: (NoteModel) -> Unit
) : RecyclerView.Adapter<NoteListAdapter.ViewHolder>() {

    private var data: List<NoteModel> = emptyList()

    fun setData(data: List<NoteModel>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(NoteCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = data[position]
        holder.binding.textViewNote.text = model.title
        // This sets the view's selected state, which state-list drawables and colours in the cell
        // can react to.
        holder.binding.textViewNote.isSelected = model.isSelected
        // The callback gets the bound model; the owner must call setData again for the selection
        // mark to move.
        holder.binding.root.setOnClickListener { onClick(model) }
    }

    class ViewHolder(val binding: NoteCellBinding) : RecyclerView.ViewHolder(binding.root)
}
