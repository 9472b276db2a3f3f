/*
 * Shows a list of events in a RecyclerView, where an optional `last` event is pinned in front of
 * the `data` list. The `last` and `data` setters each rebuild the private `full` list in that
 * order. `full` is the only list that row counting and binding read. Every setter, including
 * `timeZone` and `logDate`, rebinds all rows. `EventDetailedViewHolder.bind` picks a row's status
 * label and card colour from its event code, then fills in location, worked duration, notes and
 * time, with the time format set by the row's position.
 */
package app.renbevia.driver.feat.event.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.R
import app.renbevia.driver.databinding.EventDetailedItemBinding
import app.renbevia.driver.ext.formatTo2H2M
import app.renbevia.driver.ext.formatTo3M2D
import app.renbevia.driver.ext.getDuration
import app.renbevia.driver.ext.toLogDate
import app.renbevia.driver.feat.event.logic.EventModel

/**
 * Adapter with no constructor arguments; rows stay empty until `data` or `last` is assigned,
 * because `full` starts empty.
 */
class EventDetailedAdapter : RecyclerView.Adapter<EventDetailedAdapter.EventDetailedViewHolder>() {
    /**
     * Setting this puts the event at index 0 of `full`, ahead of the current `data`; setting null
     * removes the pinned row. For example, last = A with data = [B, C] gives full = [A, B, C], and
     * later last = null gives [B, C].
     */
    var last: EventModel? = null
        set(value) {
            field = value
            // Clearing first keeps `full` from gaining a second copy of the rows on every
            // assignment.
            full.clear()
            value?.let { full.add(it) }
            full.addAll(data)
            // A full refresh is needed because adding or removing the pinned row shifts every
            // other position by one.
            notifyDataSetChanged()
        }
    /**
     * Mirrors the `last` setter, so `full` is rebuilt the same way whichever of the two properties
     * is assigned, and in either order.
     */
    var data: List<EventModel> = listOf()
        set(value) {
            field = value
            full.clear()
            // Reads the current `last` so the pinned event stays at index 0 when the list is
            // replaced.
            last?.let { full.add(it) }
            full.addAll(value)
            notifyDataSetChanged()
        }
    /**
     * Backing list for all rows, always the pinned event (if any) followed by `data`. It should
     * only change through the two setters above, or `getItemCount` and the bound rows will drift
     * from them.
     */
    private val full = mutableListOf<EventModel>()
    /**
     * Time zone id passed to each `bind` for time formatting and duration. Changing it rebinds
     * every row.
     */
    var timeZone: String = "GMT"
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Passed unchanged to the event's duration calculation in `bind`; changing it rebinds every
     * row.
     */
    var logDate: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the row view to the parent
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventDetailedViewHolder {
        val binding = EventDetailedItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return EventDetailedViewHolder(binding)
    }

    /**
     * Counts the pinned `last` row as well, so it is one more than `data.size` when `last` is set.
     */
    override fun getItemCount(): Int = full.size

    override fun onBindViewHolder(holder: EventDetailedViewHolder, position: Int) {
        // `getOrNull` skips binding for an out-of-range position, and then the holder keeps
        // whatever it showed before.
        full.getOrNull(position)?.let { holder.bind(it, position, timeZone, logDate) }
    }

    /**
     * Holds the generated binding for one row. Binding fully resets the status views, location,
     * time and notes visibility on each call, so recycled rows show the new event's data.
     */
    class EventDetailedViewHolder(val view: EventDetailedItemBinding) :
        RecyclerView.ViewHolder(view.root) {

        /**
         * `pos` only chooses the time format below; `timeZone` and `logDate` are forwarded to the
         * event's formatting and duration helpers.
         */
        fun bind(hosEvent: EventModel, pos: Int, timeZone: String, logDate: String) {

            // Runs inside the row's context so `getString` and resource lookups resolve against
            // it.
            itemView.context.apply {
                // A code matching no branch below (or a null one) resets tvEdit, tvStatusTxt,
                // tvStatusFulltxt and cvStatus to the layout's defaults, so a recycled row drops
                // the previous event's status.
                when (hosEvent.eventCode) {
                    "DR_CERT_1" -> {
                        view.tvEdit.visibility = View.GONE
                        // The short label is built from `cer_short` with the certification number
                        // 1. The full label, like the one in every other branch, gets a trailing
                        // comma.
                        view.tvStatusTxt.text = getString(R.string.cer_short, 1)
                        view.tvStatusFulltxt.text =
                            getString(R.string.certification_with_num, 1) + ","
                        // White text over the gray card used for every DR_CERT code.
                        view.tvStatusTxt.setTextColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.white
                            )
                        )
                        view.cvStatus.setCardBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.gray
                            )
                        )

                    }
                    "DR_CERT_2" -> {
                        // DR_CERT_2 through DR_CERT_9 repeat the DR_CERT_1 branch and differ only
                        // in the number passed to both strings.
                        view.tvEdit.visibility = View.GONE
                        view.tvStatusTxt.text = getString(R.string.cer_short, 2)
                        view.tvStatusFulltxt.text =
                            getString(R.string.certification_with_num, 2) + ","
                        view.tvStatusTxt.setTextColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.white
                            )
                        )
                        view.cvStatus.setCardBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.gray
                            )
                        )

                    }
                    "DR_CERT_3" -> {
                        view.tvEdit.visibility = View.GONE
                        view.tvStatusTxt.text = getString(R.string.cer_short, 3)
                        view.tvStatusFulltxt.text =
                            getString(R.string.certification_with_num, 3) + ","
                        view.tvStatusTxt.setTextColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.white
                            )
                        )
                        view.cvStatus.setCardBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.gray
                            )
                        )

                    }
                    "DR_CERT_4" -> {
                        view.tvEdit.visibility = View.GONE
                        view.tvStatusTxt.text = getString(R.string.cer_short, 4)
                        view.tvStatusFulltxt.text =
                            getString(R.string.certification_with_num, 4) + ","
                        view.tvStatusTxt.setTextColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.white
                            )
                        )
                        view.cvStatus.setCardBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.gray
                            )
                        )

                    }
                    "DR_CERT_5" -> {
                        view.tvEdit.visibility = View.GONE
                        view.tvStatusTxt.text = getString(R.string.cer_short, 5)
                        view.tvStatusFulltxt.text =
                            getString(R.string.certification_with_num, 5) + ","
                        view.tvStatusTxt.setTextColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.white
                            )
                        )
                        view.cvStatus.setCardBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.gray
                            )
                        )

                    }
                    "DR_CERT_6" -> {
                        view.tvEdit.visibility = View.GONE
                        view.tvStatusTxt.text = getString(R.string.cer_short, 6)
                        view.tvStatusFulltxt.text =
                            getString(R.string.certification_with_num, 6) + ","
                        view.tvStatusTxt.setTextColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.white
                            )
                        )
                        view.cvStatus.setCardBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.gray
                            )
                        )

                    }
                    "DR_CERT_7" -> {
                        view.tvEdit.visibility = View.GONE
                        view.tvStatusTxt.text = getString(R.string.cer_short, 7)
                        view.tvStatusFulltxt.text =
                            getString(R.string.certification_with_num, 7) + ","
                        view.tvStatusTxt.setTextColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.white
                            )
                        )
                        view.cvStatus.setCardBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.gray
                            )
                        )

                    }
                    "DR_CERT_8" -> {
                        view.tvEdit.visibility = View.GONE
                        view.tvStatusTxt.text = getString(R.string.cer_short, 8)
                        view.tvStatusFulltxt.text =
                            getString(R.string.certification_with_num, 8) + ","
                        view.tvStatusTxt.setTextColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.white
                            )
                        )
                        view.cvStatus.setCardBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.gray
                            )
                        )

                    }
                    "DR_CERT_9" -> {
                        // DR_CERT_9 is the highest number matched here. A code such as DR_CERT_10
                        // falls to `else` for its status, but still shows the certified date as
                        // its location, because that check below uses a prefix.
                        view.tvEdit.visibility = View.GONE
                        view.tvStatusTxt.text = getString(R.string.cer_short, 9)
                        view.tvStatusFulltxt.text =
                            getString(R.string.certification_with_num, 9) + ","
                        view.tvStatusTxt.setTextColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.white
                            )
                        )
                        view.cvStatus.setCardBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.gray
                            )
                        )

                    }
                    "DR_IND_PC" -> {
                        // Personal conveyance gets a white short label on a purple card.
                        view.tvEdit.visibility = View.GONE
                        view.tvStatusTxt.text = getString(R.string.duty_pc_txt)
                        view.tvStatusFulltxt.text =
                            getString(R.string.personal_conveyance) + ","
                        view.tvStatusTxt.setTextColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.white
                            )
                        )
                        view.cvStatus.setCardBackgroundColor(
                            ContextCompat.getColor(itemView.context, R.color.purple)
                        )
                    }

                    "DR_IND_YM" -> {
                        // Yard move gets a white short label on an orange_dark card.
                        view.tvEdit.visibility = View.GONE
                        view.tvStatusTxt.text = getString(R.string.duty_ym_txt)
                        view.tvStatusFulltxt.text =
                            getString(R.string.yard_move) + ","
                        view.tvStatusTxt.setTextColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.white
                            )
                        )
                        view.cvStatus.setCardBackgroundColor(
                            ContextCompat.getColor(itemView.context, R.color.orange_dark)
                        )
                    }
                    "DR_LOGOUT" -> {
                        // This branch sets no text colour, so tvStatusTxt keeps the colour this
                        // holder showed last. DS_ON, DS_SB, DS_OFF and `else` behave the same way.
                        view.tvEdit.visibility = View.GONE
                        view.tvStatusTxt.text = getString(R.string.logout_short)
                        view.tvStatusFulltxt.text =
                            getString(R.string.logout) + ","
                        view.cvStatus.setCardBackgroundColor(
                            ContextCompat.getColor(itemView.context, R.color.gray)
                        )
                    }

                    "DS_D" -> {
                        // Driving is the only status with a green card.
                        view.tvEdit.visibility = View.GONE
                        view.tvStatusTxt.text = getString(R.string.duty_d_txt)
                        view.tvStatusFulltxt.text = getString(R.string.driving) + ","
                        view.tvStatusTxt.setTextColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.white
                            )
                        )
                        view.cvStatus.setCardBackgroundColor(
                            ContextCompat.getColor(itemView.context, R.color.green)
                        )
                    }

                    "DS_ON" -> {
                        view.tvEdit.visibility = View.GONE
                        view.tvStatusTxt.text = getString(R.string.duty_on_txt)
                        view.tvStatusFulltxt.text = getString(R.string.in_on_duty_txt) + ","
                        // The on-duty card uses the primary colour, and the text colour is left as
                        // it was.
                        view.cvStatus.setCardBackgroundColor(
                            ContextCompat.getColor(itemView.context, R.color.primary)
                        )
                    }

                    "DS_SB" -> {
                        view.tvEdit.visibility = View.GONE
                        view.tvStatusTxt.text = getString(R.string.duty_sb_txt)
                        view.tvStatusFulltxt.text = getString(R.string.sleeper_birth) + ","
                        // `this` is the row context from `apply`, the same context the other
                        // branches reach through `itemView.context`.
                        view.cvStatus.setCardBackgroundColor(
                            ContextCompat.getColor(this, R.color.yellow)
                        )
                    }

                    "ENG_DOWN_NORMAL" -> {
                        // Engine shutdown, like login, engine power-up and intermediate below,
                        // uses white text on a gray card.
                        view.tvEdit.visibility = View.GONE
                        view.tvStatusTxt.text = getString(R.string.shutdown_short)
                        view.tvStatusFulltxt.text = getString(R.string.engine_shutdown) + ","
                        view.tvStatusTxt.setTextColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.white
                            )
                        )
                        view.cvStatus.setCardBackgroundColor(
                            ContextCompat.getColor(itemView.context, R.color.gray)
                        )
                    }

                    "DR_LOGIN" -> {
                        // Login gets its own short and full strings; the styling matches engine
                        // shutdown.
                        view.tvEdit.visibility = View.GONE
                        view.tvStatusTxt.text = getString(R.string.login_short)
                        view.tvStatusFulltxt.text = getString(R.string.login) + ","
                        view.tvStatusTxt.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.white)
                        )
                        view.cvStatus.setCardBackgroundColor(
                            ContextCompat.getColor(itemView.context, R.color.gray)
                        )
                    }

                    "ENG_UP_NORMAL" -> {
                        // Engine power-up branch; the short label comes from
                        // `engine_powe_up_short` and the full label from `engine_power_up_txt`.
                        view.tvEdit.visibility = View.GONE
                        view.tvStatusTxt.text = getString(R.string.engine_powe_up_short)
                        view.tvStatusFulltxt.text = getString(R.string.engine_power_up_txt) + ","
                        view.tvStatusTxt.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.white)
                        )
                        view.cvStatus.setCardBackgroundColor(
                            ContextCompat.getColor(itemView.context, R.color.gray)
                        )
                    }

                    "DS_OFF" -> {
                        // Off duty gets a gray card and leaves the text colour unchanged.
                        view.tvEdit.visibility = View.GONE
                        view.tvStatusTxt.text = getString(R.string.off)
                        view.tvStatusFulltxt.text = getString(R.string.in_offduty_txt) + ","
                        view.cvStatus.setCardBackgroundColor(
                            ContextCompat.getColor(itemView.context, R.color.gray)
                        )
                    }
                    "INTER_NORMAL_PRECISION", "INTER_REDUCED_PERCISION" -> {
                        // Both codes share one branch and are matched exactly as written,
                        // including the spelling "PERCISION".
                        view.tvEdit.visibility = View.GONE
                        view.tvStatusTxt.text = getString(R.string.intermediate_short)
                        view.tvStatusFulltxt.text = getString(R.string.intermediate_w_clp) + ","
                        view.tvStatusTxt.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.white)
                        )
                        view.cvStatus.setCardBackgroundColor(
                            ContextCompat.getColor(itemView.context, R.color.gray)
                        )
                    }
                    else -> {
                        // Unknown or null codes blank both labels and show a gray card.
                        view.tvEdit.visibility = View.GONE
                        view.tvStatusTxt.text = ""
                        view.tvStatusFulltxt.text = ""
                        view.cvStatus.setCardBackgroundColor(
                            ContextCompat.getColor(itemView.context, R.color.gray)
                        )
                    }
                }
                // Events whose code starts with DR_CERT show their certified record date through
                // `toLogDate`. Any other event shows a non-blank manual location first, then a
                // non-blank calculated one, then an empty string. For example, manual "  " with
                // calculated "Depot" shows "Depot". For DR_CERT events with no certified date, the
                // expression is null.
                view.tvLocationTxt.text =
                    if (hosEvent.eventCode?.startsWith("DR_CERT") == true) hosEvent.certifiedRecordDate?.toLogDate()
                    else hosEvent.manualLocation?.takeIf { it.isNotEmpty() && !it.isBlank() }
                        ?: hosEvent.calculatedLocation?.takeIf { it.isNotEmpty() && !it.isBlank() }
                        ?: ""
                // Worked time is shown only when `isStatus` is exactly true; false or null clears
                // it. The event's duration for `logDate` and `timeZone` is turned into text by a
                // second `getDuration` call with the flags true and false.
                view.tvWorkedTxt.text =
                    if (hosEvent.isStatus == true) hosEvent.getDuration(logDate, timeZone).getDuration(true, false)
                    else ""


                // Notes are joined with a bare comma, so ["A", "B"] shows as "A,B". Both an empty
                // list and null notes hide the view.
                hosEvent.notes?.let {
                    if (it.isNotEmpty()) {
                        view.tvPtiTxt.visibility = View.VISIBLE
                        view.tvPtiTxt.text = it.joinToString(",")
                    } else view.tvPtiTxt.visibility = View.GONE
                } ?: kotlin.run { view.tvPtiTxt.visibility = View.GONE }
                // Row 0 uses `formatTo3M2D` and every later row uses `formatTo2H2M`. Row 0 is the
                // pinned `last` event when one is set, and otherwise the first `data` event.
                view.tvTimeTxt.text =
                    if (pos == 0) hosEvent.eventTime.formatTo3M2D(timeZone)
                    else hosEvent.eventTime.formatTo2H2M(timeZone)
            }
        }
    }
}
