/*
 * Shows a fixed list of days as checked rows. setData swaps in the whole list and redraws every
 * row, and getData returns that same list.
 */
package app.renbevia.driver.feat.date.ui.certify

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.databinding.DateCertifyCellBinding
import app.renbevia.driver.ext.getLogDateFormatOnLogs
import app.renbevia.driver.feat.date.logic.DateEntity

/**
 * The days the certify-all dialog certifies, each shown checked; getData gives them all.
 */
class DateCertifyAdapter : RecyclerView.Adapter<DateCertifyAdapter.DateViewHolder>() {

    /**
     * Empty until setData is called, so the dialog shows no rows at first.
     */
    private var data: List<DateEntity> = listOf()

    fun setData(data: List<DateEntity>) {
        this.data = data
        notifyDataSetChanged()
    }

    fun getData(): List<DateEntity> = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder =
        DateViewHolder(
            DateCertifyCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        holder.bind(data[position])
    }

    inner class DateViewHolder(private val content: DateCertifyCellBinding) :
        RecyclerView.ViewHolder(content.root) {
        fun bind(model: DateEntity) {
            // The box is forced checked and made unclickable, so the driver cannot leave a day
            // out.
            content.checkBox.isChecked = true
            content.checkBox.isClickable = false
            // A null logDate is formatted as an empty string.
            content.textViewDate.text = getLogDateFormatOnLogs(model.logDate.orEmpty())
        }
    }
}
