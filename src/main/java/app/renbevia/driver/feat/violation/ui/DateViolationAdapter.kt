/*
 * Binds each violation to a row showing its regulation and its start time, formatted in the
 * adapter's time zone. The zone is "UTC" until setTimeZone is called. Setting either the zone or
 * the data rebinds every row.
 */
package app.renbevia.driver.feat.violation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.databinding.DateViolationCellBinding
import app.renbevia.driver.ext.formatTo2H2M
import app.renbevia.driver.ext.formatToUTCLong
import app.renbevia.driver.feat.violation.logic.ViolationModel

/**
 * A day's violations: the regulation broken and the time it started, in the user's time zone.
 */
class DateViolationAdapter : RecyclerView.Adapter<DateViolationAdapter.ViolationViewHolder>() {

    /**
     * setData replaces this list rather than copying it, so the caller's list is shown as it is.
     */
    private var data: List<ViolationModel> = listOf()
    private var timeZone: String = "UTC"

    fun setTimeZone(timeZone: String) {
        // Changing only the zone redraws all rows, because every formatted time depends on it.
        this.timeZone = timeZone
        notifyDataSetChanged()
    }

    fun setData(data: List<ViolationModel>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViolationViewHolder =
        ViolationViewHolder(
            DateViolationCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViolationViewHolder, position: Int) {
        holder.bind(data[position])
    }

    inner class ViolationViewHolder(private val content: DateViolationCellBinding) :
        RecyclerView.ViewHolder(content.root) {
        /**
         * If startTime is null, or formatToUTCLong gives null, the time is left blank instead of
         * failing.
         */
        fun bind(model: ViolationModel) {
            content.textViewRegulation.text = model.regulation.orEmpty()
            // startTime is the UTC string the violation was saved with
            content.textViewTime.text =
                model.startTime?.formatToUTCLong()?.formatTo2H2M(timeZone).orEmpty()
        }
    }
}
