/*
 * Shows a list of event records in a RecyclerView, where the rows are the optional `last` record
 * followed by every record in `data`. Each setter rebuilds or rebinds the private `full` list and
 * refreshes the whole list, so the row count, view types and bindings all read from that one list.
 * A row uses the status cell when its code's `isEvent()` returns true and the log cell otherwise.
 * Both holders map the event code to a label and colour, then fill origin, location, notes and
 * time, and only the status cell adds odometer, engine hours and duration.
 */
package app.renbevia.driver.feat.event.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.R
import app.renbevia.driver.databinding.EventDotLogCellBinding
import app.renbevia.driver.databinding.EventDotStatusCellBinding
import app.renbevia.driver.ext.formatTo2H2M
import app.renbevia.driver.ext.formatTo3M2D
import app.renbevia.driver.ext.getDuration
import app.renbevia.driver.ext.toLogDate
import app.renbevia.driver.feat.event.logic.EventModel
import unnamed.isEvent

/**
 * Keeps `last` at index 0 of the displayed rows, ahead of `data`, and hands `timeZone` and
 * `logDate` to the holders on every bind.
 */
class EventDotAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rebuilds `full` as `last` (if set) followed by the new items. For example, with `last` = A
     * and `data` set to [B, C], `full` becomes [A, B, C]; setting `data` to an empty list leaves
     * just [A].
     */
    var data: List<EventModel> = ArrayList()
        set(value) {
            field = value
            // `full` is cleared and refilled, never patched, so the result does not depend on the
            // order in which `data` and `last` were set.
            full.clear()
            last?.let {
                full.add(it)
            }
            // `addAll` copies the elements into `full`, so later changes to the list that was
            // passed in are not shown until a setter runs again.
            full.addAll(value)
            // Every change refreshes all rows, since the code does not track which positions
            // moved.
            notifyDataSetChanged()
        }

    /**
     * Setting `last` puts the record at index 0 and leaves `data` after it; setting it to null
     * drops that first row. It is not de-duplicated, so a record that is both `last` and in `data`
     * appears twice.
     */
    var last: EventModel? = null
        set(value) {
            field = value
            full.clear()
            field?.let {
                full.add(it)
            }
            // Reads the current `data` value, so the combined list matches what the `data` setter
            // would build.
            full.addAll(data)
            notifyDataSetChanged()
        }

    /**
     * Passed only to the status cells, where it feeds the duration calculation; changing it
     * rebinds every row so the durations are recomputed.
     */
    var logDate: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The single source for `getItemCount`, `getItemViewType` and `onBindViewHolder`; only the
     * `data` and `last` setters write to it.
     */
    private val full = mutableListOf<EventModel>()

    /**
     * Defaults to "GMT" and is passed to every bind for time formatting and, in status cells, for
     * duration; a change rebinds all rows.
     */
    var timeZone: String = "GMT"
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * `getOrNull` returns null for an out-of-range position, and a null `eventCode` also gives
     * null, so both cases fall to type 0, the log cell.
     */
    override fun getItemViewType(position: Int): Int {
        // Type 1 is produced only when `isEvent()` returns exactly true.
        return if (full.getOrNull(position)?.eventCode?.isEvent() == true) {
            1
        } else {
            0
        }
    }

    /**
     * Only viewType 1 gets the status cell, and any other value gets the log cell, which matches
     * the two values `getItemViewType` returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                // The inflated view is not attached to `parent` here, because RecyclerView
                // attaches the item view itself.
                val binding = EventDotStatusCellBinding.inflate(inflater, parent, false)
                StatusViewHolder(binding)
            }
            else -> {
                val binding = EventDotLogCellBinding.inflate(inflater, parent, false)
                LogViewHolder(binding)
            }
        }
    }

    /**
     * Counts the merged list, so it is one more than `data.size` whenever `last` is set.
     */
    override fun getItemCount(): Int = full.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If the position is no longer in `full`, the holder is left untouched and keeps whatever
        // it showed before.
        val item = full.getOrNull(position) ?: return
        (holder as? StatusViewHolder)?.bind(item, position, timeZone, logDate)
        (holder as? LogViewHolder)?.bind(item, position, timeZone)
    }

    /**
     * Binds a status-type row: the label and colour from the event code, then origin, odometer,
     * engine hours, location, duration, notes and time.
     */
    class StatusViewHolder(val view: EventDotStatusCellBinding) :
        RecyclerView.ViewHolder(view.root) {
        /**
         * `position` is the adapter position, and it only decides which time formatter is used.
         */
        fun bind(hosEvent: EventModel, position: Int, timeZone: String, logDate: String) {
            val context = itemView.context
            // Every branch sets both the text and the colour, so a recycled view never keeps the
            // previous row's label or colour.
            when (hosEvent.eventCode) {
                // Status
                "DS_D" -> {
                    // The driving, off-duty and sleeper labels are upper-cased at bind time, while
                    // the on-duty string resource is used as it stands.
                    view.textViewStatus.text =
                        context.getString(R.string.driving).uppercase()
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.green
                        )
                    )
                }

                "DS_ON" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.on_duty_upper_on)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.primary
                        )
                    )
                }

                "DS_OFF" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.in_offduty_txt).uppercase()
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "DS_SB" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.sleeper_birth).uppercase()
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.yellow
                        )
                    )
                }

                // Event
                "DR_CERT_1" -> {
                    // Each `DR_CERT_n` branch passes its own n as the format argument to
                    // `certification_with_num`. For example, "DR_CERT_3" formats that string with
                    // 3.
                    view.textViewStatus.text =
                        context.getString(R.string.certification_with_num, 1)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "DR_CERT_2" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.certification_with_num, 2)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "DR_CERT_3" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.certification_with_num, 3)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "DR_CERT_4" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.certification_with_num, 4)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "DR_CERT_5" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.certification_with_num, 5)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "DR_CERT_6" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.certification_with_num, 6)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "DR_CERT_7" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.certification_with_num, 7)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "DR_CERT_8" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.certification_with_num, 8)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "DR_CERT_9" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.certification_with_num, 9)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "DR_LOGIN" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.login)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "DR_LOGOUT" -> {
                    view.textViewStatus.text = context.getString(R.string.logout)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "DR_IND_PC" -> {
                    view.textViewStatus.text = context.getString(R.string.personal_conveyance)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.purple
                        )
                    )
                }

                "DR_IND_YM" -> {
                    // In this cell a yard move is coloured `orange_dark`, whereas the log cell
                    // shows the same code in gray.
                    view.textViewStatus.text = context.getString(R.string.yard_move)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.orange_dark
                        )
                    )
                }

                "ENG_DOWN_NORMAL" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.engine_shutdown)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "ENG_UP_NORMAL" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.engine_power_up_txt)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "INTER_NORMAL_PRECISION", "INTER_REDUCED_PERCISION" -> {
                    // Both listed spellings of the intermediate code map to the same label and
                    // colour.
                    view.textViewStatus.text = context.getString(R.string.intermediate_w_clp)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                // A null or unlisted code clears the label, so a recycled row keeps no old status.
                else -> {
                    view.textViewStatus.text = ""
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.on_bg_main))
                }
            }

            // A null `recordOrigin` leaves the field showing no text.
            view.textViewOrigin.text = hosEvent.recordOrigin
            // Null odometer or engine-hours values produce null text, which a TextView shows as
            // empty, so a missing reading clears what a recycled view had before.
            view.textViewOdometer.text =
                hosEvent.odometer?.toString()
            view.textViewEngineHours.text =
                hosEvent.engineHours?.toString()
            // A certification code always shows its formatted `certifiedRecordDate`, even when
            // that date is null, and never falls back to a location. Other codes take
            // `manualLocation` if it is not blank, then `calculatedLocation` if it is not blank,
            // and otherwise an empty string. For example, a blank manual location with a
            // calculated location "X" shows "X".
            view.textViewLocation.text =
                if (hosEvent.eventCode?.startsWith("DR_CERT") == true) {
                    hosEvent.certifiedRecordDate?.toLogDate()
                }else if(hosEvent.manualLocation.isNullOrBlank().not()){
                    hosEvent.manualLocation
                } else if (hosEvent.calculatedLocation.isNullOrBlank().not()) {
                    hosEvent.calculatedLocation
                } else {
                    ""
                }

            // Duration is filled only when `isStatus` is exactly true, so null counts as false.
            // The value is the `getDuration(logDate, timeZone)` result passed through a second
            // `getDuration(true, false)`, which means changes to `logDate` or `timeZone` change
            // what is shown here.
            view.textViewDuration.text =
                if (hosEvent.isStatus == true) {
                    hosEvent.getDuration(logDate, timeZone).getDuration(true, false)
                } else {
                    ""
                }

            // Notes are shown only when the list is non-null and non-empty. They are joined with a
            // bare comma, so ["a", "b"] becomes "a,b". Visibility is set in both branches so that
            // a recycled row with notes does not leak them into a row without.
            if (hosEvent.notes.isNullOrEmpty().not()) {
                view.textViewNotes.visibility = View.VISIBLE
                view.textViewNotes.text = hosEvent.notes?.joinToString(",")
            } else {
                view.textViewNotes.visibility = View.GONE
            }

            // The row at adapter position 0 uses `formatTo3M2D` and every other row uses
            // `formatTo2H2M`. When `last` is set, position 0 is that record rather than the first
            // item of `data`.
            view.textViewTime.text =
                if (position == 0) hosEvent.eventTime.formatTo3M2D(timeZone) else hosEvent.eventTime.formatTo2H2M(
                    timeZone
                )
        }
    }

    /**
     * Binds a log-type row the same way as the status cell, but without odometer, engine hours or
     * duration, and it does not receive `logDate`.
     */
    class LogViewHolder(val view: EventDotLogCellBinding) :
        RecyclerView.ViewHolder(view.root) {
        /**
         * `position` is the adapter position and only selects the time formatter, as it does in
         * the status cell.
         */
        fun bind(hosEvent: EventModel, position: Int, timeZone: String) {
            val context = itemView.context
            // Same code-to-label table as the status cell, and again every branch sets both text
            // and colour so recycled rows are fully overwritten.
            when (hosEvent.eventCode) {
                // Status
                "DS_D" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.driving).uppercase()
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.green
                        )
                    )
                }

                "DS_ON" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.on_duty_upper_on)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.primary
                        )
                    )
                }

                "DS_OFF" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.in_offduty_txt).uppercase()
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "DS_SB" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.sleeper_birth).uppercase()
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.yellow
                        )
                    )
                }

                // Event
                "DR_CERT_1" -> {
                    // As in the status cell, the digit at the end of `DR_CERT_n` is passed to the
                    // `certification_with_num` format string.
                    view.textViewStatus.text =
                        context.getString(R.string.certification_with_num, 1)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "DR_CERT_2" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.certification_with_num, 2)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "DR_CERT_3" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.certification_with_num, 3)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "DR_CERT_4" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.certification_with_num, 4)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "DR_CERT_5" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.certification_with_num, 5)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "DR_CERT_6" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.certification_with_num, 6)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "DR_CERT_7" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.certification_with_num, 7)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "DR_CERT_8" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.certification_with_num, 8)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "DR_CERT_9" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.certification_with_num, 9)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "DR_LOGIN" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.login)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "DR_LOGOUT" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.logout)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "DR_IND_PC" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.personal_conveyance)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.purple
                        )
                    )
                }

                "DR_IND_YM" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.yard_move)
                    // The yard-move colour here is gray, unlike the status cell, so a colour
                    // change must be made in both holders separately.
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "ENG_DOWN_NORMAL" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.engine_shutdown)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "ENG_UP_NORMAL" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.engine_power_up_txt)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                "INTER_NORMAL_PRECISION", "INTER_REDUCED_PERCISION" -> {
                    // Both spellings of the intermediate code share one label, matching the status
                    // cell's table.
                    view.textViewStatus.text = context.getString(R.string.intermediate_w_clp)
                    view.textViewStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.gray
                        )
                    )
                }

                // A null or unlisted code clears the label, so a recycled row keeps no old status.
                else -> {
                    view.textViewStatus.text = ""
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.on_bg_main))
                }
            }
            // The origin is assigned directly, so a null value shows empty text.
            view.textViewOrigin.text = hosEvent.recordOrigin
            // Uses the same priority as the status cell: the certification date for `DR_CERT`
            // codes, then a non-blank manual location, then a non-blank calculated location, then
            // an empty string.
            view.textViewLocation.text =
                if (hosEvent.eventCode?.startsWith("DR_CERT") == true) {
                    hosEvent.certifiedRecordDate?.toLogDate()
                }else if(hosEvent.manualLocation.isNullOrBlank().not()){
                    hosEvent.manualLocation
                } else if (hosEvent.calculatedLocation.isNullOrBlank().not()) {
                    hosEvent.calculatedLocation
                } else {
                    ""
                }

            // Visibility is toggled in both directions so a recycled log row hides notes left over
            // from a previous item; multiple notes are joined with "," and no space.
            if (hosEvent.notes.isNullOrEmpty().not()) {
                view.textViewNotes.visibility = View.VISIBLE
                view.textViewNotes.text = hosEvent.notes?.joinToString(",")
            } else {
                view.textViewNotes.visibility = View.GONE
            }

            // The same position-0 rule as the status cell applies, so the first row uses
            // `formatTo3M2D` and later rows use `formatTo2H2M`, both in the adapter's `timeZone`.
            view.textViewTime.text =
                if (position == 0) hosEvent.eventTime.formatTo3M2D(timeZone) else hosEvent.eventTime.formatTo2H2M(
                    timeZone
                )
        }
    }
}
