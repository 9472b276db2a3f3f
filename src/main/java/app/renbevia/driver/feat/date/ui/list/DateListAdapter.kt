/*
 * Shows one row per DateEntity with its date, total driving time, and form and certification
 * status, each colored green or red. Assigning data or timeZone refreshes every row at once. Each
 * view holder gets its click listener once, when it is created. That listener finds the row's
 * current item by adapter position when it is tapped, so a holder that has been rebound reports
 * the entity it now shows.
 */
package app.renbevia.driver.feat.date.ui.list

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.R
import app.renbevia.driver.databinding.DateCellBinding
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.getLogDateFormatOnLogs
import app.renbevia.driver.feat.date.logic.DateEntity

class DateListAdapter(
    private val onItemClick: (DateEntity) -> Unit
) : RecyclerView.Adapter<DateListAdapter.LogListViewHolder>() {
    var data: List<DateEntity> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var timeZone: String = "UTC"
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogListViewHolder {
        val binding: DateCellBinding =
            DateCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = LogListViewHolder(binding)
        binding.root.setOnClickListener {
            // The position is read when the row is tapped, not when the listener is created.
            // getOrNull returns null for NO_POSITION (-1) or a stale index, so no callback fires
            // in those cases.
            data.getOrNull(viewHolder.absoluteAdapterPosition)?.run {
                onItemClick(this)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: LogListViewHolder, position: Int) {
        // If the position is out of range, nothing is bound.
        data.getOrNull(position)?.let(holder::bind)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    // True when the driving time reaches 11 hours (in seconds)
    fun drivenALot(seconds: Long?): Boolean =
        (seconds ?: 0L) >= 39600L

    inner class LogListViewHolder(private val content: DateCellBinding) :
        RecyclerView.ViewHolder(content.root) {
        fun bind(model: DateEntity) {
            val ctx: Context = itemView.context
            val red: Int = ContextCompat.getColor(ctx, R.color.error)
            val green: Int = ContextCompat.getColor(ctx, R.color.green)
            // Both colors are reset to green on every bind because holders are recycled. Without
            // this reset, a row that was red for an earlier item would stay red. The violation
            // check below can still turn them red.
            content.imageViewTime.setColorFilter(green, PorterDuff.Mode.SRC_IN)
            content.textViewTime.setTextColor(green)
            // Date
            val currentDateInZone: String =
                currentDate(timeZone)
            // The current date in the adapter's timeZone is compared with logDate, ignoring case.
            // On a match, the formatted date is wrapped in the today_date string. A null logDate
            // is formatted as an empty string.
            if (currentDateInZone.equals(model.logDate, true)) {
                content.textViewDate.text =
                    ctx
                        .getString(
                            R.string.today_date,
                            getLogDateFormatOnLogs(model.logDate ?: "")
                        )
            } else {
                content.textViewDate.text =
                    getLogDateFormatOnLogs(model.logDate ?: "")
            }
            // Time
            if (model.timeDriven != null  && model.timeDriven != 0L) {
                val hr = (model.timeDriven) / 3600
                val min = (model.timeDriven) % 3600 / 60
                content.textViewTime.text =
                    ctx.getString(R.string.total_hour_and_min, hr, min)
            } else {
                content.textViewTime.text =
                    ctx.getString(R.string.zero_hr_zero_min)
            }
            // Only an explicit true turns the time red; null and false keep the green set above.
            if (model.violation == true) {
                content.textViewTime.setTextColor(red)
                content.imageViewTime.setColorFilter(red, PorterDuff.Mode.SRC_IN)
            }
            // Form
            if (model.form == true) {
                content.imageViewForm.setBackgroundResource(R.drawable.ic_check)
                content.textViewForm.setTextColor(green)
            } else {
                content.imageViewForm.setBackgroundResource(R.drawable.ic_close)
                content.textViewForm.setTextColor(red)
            }
            // Certify
            if (model.certified == true) {
                content.imageViewCertify.setBackgroundResource(R.drawable.ic_check)
                content.textViewCertify.setTextColor(green)
            } else {
                content.imageViewCertify.setBackgroundResource(R.drawable.ic_close)
                content.textViewCertify.setTextColor(red)
            }
        }
    }
}
