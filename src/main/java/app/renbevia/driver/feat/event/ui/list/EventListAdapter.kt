/*
 * Shows a vertical list of driver events as grouped cards in a RecyclerView. The rows come from
 * the private list `full`, which the `last` and `data` setters rebuild as the optional `last`
 * event followed by every item of `data`. getItemViewType picks a card shape from each row's place
 * in that list, and onCreateViewHolder inflates the matching container and nests an event cell
 * inside its card. onBindViewHolder passes the row's event, with the shared timeZone and logDate,
 * to the holder's bind. bind fills the status label and color bar, the duration, the notes and the
 * time text, and changing timeZone or logDate redraws every row.
 */
package app.renbevia.driver.feat.event.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.renbevia.driver.R
import app.renbevia.driver.base.CellType
import app.renbevia.driver.databinding.EventSimpleCellBinding
import app.renbevia.driver.ext.formatTo2H2M
import app.renbevia.driver.ext.formatTo3M2D
import app.renbevia.driver.ext.getDuration
import app.renbevia.driver.feat.event.logic.EventModel

import com.google.android.material.card.MaterialCardView

class EventListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only this list is read by getItemCount, getItemViewType and onBindViewHolder. The two
     * setters below rebuild it on each assignment, so it always holds `last` (when non-null) at
     * index 0 followed by the elements of `data`.
     */
    private val full: ArrayList<EventModel> = ArrayList()

    /**
     * Setting this puts the new event first and re-appends the current data, and setting null
     * drops the leading row. For example, with three events in data, assigning an event gives four
     * rows, and the assigned event at position 0 gets the date format in bind.
     */
    var last: EventModel? = null
        set(value) {
            field = value
            this.full.clear()
            value?.let { this.full.add(it) }
            // The old `full` was cleared just above, so data is re-added after the new leading
            // event to keep the two sources in order.
            this.full.addAll(data)
            // Adding or removing the leading row changes every position and therefore which rows
            // are TOP, MIDDLE or BOTTOM, so the whole list is redrawn rather than a single row.
            notifyDataSetChanged()
        }

    /**
     * The elements are copied into `full` with addAll, so later changes to the list passed in are
     * not shown until this property is assigned again.
     */
    var data: List<EventModel> = mutableListOf()
        set(value) {
            field = value
            this.full.clear()
            last?.let { this.full.add(it) }
            this.full.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * Passed to every date, time and duration formatting call in bind, so assigning it rebinds all
     * rows.
     */
    var timeZone: String = "GMT"
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Read only by the duration calculation for status events, which is why its setter also
     * redraws every row.
     */
    var logDate = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The holder's item view is the outer shaped container (`cell`), while `view` is the event
     * binding nested inside that container's card; bind writes only into `view`.
     */
    class EventSimpleViewHolder(
        private val cell: View,
        val view: EventSimpleCellBinding
    ) : RecyclerView.ViewHolder(cell) {
        /**
         * Holders are recycled, so bind sets the label, color bar, duration, note visibility and
         * date on every call, including empty and hidden values, so nothing from a previously
         * bound event stays visible.
         */
        fun bind(hosEvent: EventModel, position: Int, timeZone: String, logDate: String) {
            val context = itemView.context

            // Each known event code sets both the label and the color bar. Codes not listed here
            // (or a null one) clear the label and reset the bar to the layout's gray.
            when (hosEvent.eventCode) {
                "DS_ON" -> {
                    view.also {
                        it.textViewStatus.text = context.getString(R.string.on)
                        it.viewStatusColor.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.primary
                            )
                        )
                    }
                }
                "DS_OFF" -> {
                    view.also {
                        it.textViewStatus.text = context.getString(R.string.off)
                        it.viewStatusColor.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.gray
                            )
                        )
                    }
                }

                "DS_D" -> {
                    view.also {
                        it.textViewStatus.text = context.getString(R.string.duty_d_txt)
                        it.viewStatusColor.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.green
                            )
                        )
                    }
                }

                "DS_SB" -> {
                    view.also {
                        it.textViewStatus.text = context.getString(R.string.duty_sb_txt)
                        it.viewStatusColor.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.yellow
                            )
                        )
                    }
                }

                "DR_IND_YM" -> {
                    view.also {
                        it.textViewStatus.text = context.getString(R.string.duty_ym_txt)
                        it.viewStatusColor.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.orange_dark
                            )
                        )
                    }
                }

                "DR_IND_PC" -> {
                    view.also {
                        it.textViewStatus.text = context.getString(R.string.duty_pc_txt)
                        it.viewStatusColor.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.purple
                            )
                        )
                    }
                }

                "DR_LOGIN" -> {
                    view.also {
                        it.textViewStatus.text = context.getString(R.string.login_short)
                        it.viewStatusColor.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.gray
                            )
                        )
                    }
                }

                "DR_LOGOUT" -> {
                    view.also {
                        it.textViewStatus.text = context.getString(R.string.logout_short)
                        it.viewStatusColor.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.gray
                            )
                        )
                    }
                }

                "ENG_DOWN_NORMAL" -> {
                    view.also {
                        it.textViewStatus.text = context.getString(R.string.shutdown_short)
                        it.viewStatusColor.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.gray
                            )
                        )
                    }
                }

                "INTER_REDUCED_PERCISION" -> {
                    // This code and INTER_NORMAL_PRECISION below show the same intermediate label
                    // and gray bar, so the two cannot be told apart in the list.
                    view.also {
                        it.textViewStatus.text = context.getString(R.string.intermediate_short)
                        it.viewStatusColor.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.gray
                            )
                        )
                    }
                }

                "INTER_NORMAL_PRECISION" -> {
                    view.also {
                        it.textViewStatus.text = context.getString(R.string.intermediate_short)
                        it.viewStatusColor.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.gray
                            )
                        )
                    }
                }

                "ENG_UP_NORMAL" -> {
                    view.also {
                        it.textViewStatus.text = context.getString(R.string.engine_powe_up_short)
                        it.viewStatusColor.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.gray
                            )
                        )
                    }
                }

                "DR_CERT_1" -> {
                    view.also {
                        // Each DR_CERT_n branch passes its own n as the format argument of
                        // cer_short; for example, DR_CERT_3 formats the label with 3.
                        val step = 1
                        it.textViewStatus.text = context.getString(R.string.cer_short, step)
                        it.viewStatusColor.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.gray
                            )
                        )
                    }
                }

                "DR_CERT_2" -> {
                    view.also {
                        val step = 2
                        it.textViewStatus.text = context.getString(R.string.cer_short, step)
                        it.viewStatusColor.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.gray
                            )
                        )
                    }
                }

                "DR_CERT_3" -> {
                    view.also {
                        val step = 3
                        it.textViewStatus.text = context.getString(R.string.cer_short, step)
                        it.viewStatusColor.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.gray
                            )
                        )
                    }
                }

                "DR_CERT_4" -> {
                    view.also {
                        val step = 4
                        it.textViewStatus.text = context.getString(R.string.cer_short, step)
                        it.viewStatusColor.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.gray
                            )
                        )
                    }
                }

                "DR_CERT_5" -> {
                    view.also {
                        val step = 5
                        it.textViewStatus.text = context.getString(R.string.cer_short, step)
                        it.viewStatusColor.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.gray
                            )
                        )
                    }
                }

                "DR_CERT_6" -> {
                    view.also {
                        val step = 6
                        it.textViewStatus.text = context.getString(R.string.cer_short, step)
                        it.viewStatusColor.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.gray
                            )
                        )
                    }
                }

                "DR_CERT_7" -> {
                    view.also {
                        val step = 7
                        it.textViewStatus.text = context.getString(R.string.cer_short, step)
                        it.viewStatusColor.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.gray
                            )
                        )
                    }
                }

                "DR_CERT_8" -> {
                    view.also {
                        val step = 8
                        it.textViewStatus.text = context.getString(R.string.cer_short, step)
                        it.viewStatusColor.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.gray
                            )
                        )
                    }
                }

                "DR_CERT_9" -> {
                    view.also {
                        val step = 9
                        it.textViewStatus.text = context.getString(R.string.cer_short, step)
                        it.viewStatusColor.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.gray
                            )
                        )
                    }
                }

                else -> {
                    // Clearing the text here matters for recycling, since otherwise a holder
                    // reused for an unlisted code would keep the previous event's label.
                    view.textViewStatus.text = ""
                    view.viewStatusColor.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }
            }

            // A duration is shown only when isStatus is exactly true; false or null give an empty
            // string. The event's own getDuration, computed against logDate and timeZone, is then
            // turned into text by a second getDuration call.
            view.textViewDuration.text =
                if (hosEvent.isStatus == true) {
                    hosEvent.getDuration(
                        logDate,
                        timeZone
                    ).getDuration(true, false)
                } else {
                    ""
                }

            // Null notes and an empty notes list both hide the note view; otherwise the notes are
            // joined with commas, so ["a", "b"] shows "a,b".
            hosEvent.notes?.let { notes ->
                if (notes.isNotEmpty()) {
                    view.textViewNote.visibility = View.VISIBLE
                    view.textViewNote.text = notes.joinToString(",")
                } else {
                    view.textViewNote.visibility = View.GONE
                }
            } ?: run {
                view.textViewNote.visibility = View.GONE
            }

            // Only the first row, which is the `last` event when one is set, uses formatTo3M2D,
            // and every other row uses formatTo2H2M, both in the adapter's timeZone.
            view.textViewDate.text = (if (position == 0) {
                hosEvent.eventTime.formatTo3M2D(timeZone)
            } else {
                hosEvent.eventTime.formatTo2H2M(timeZone)
            })
        }
    }

    /**
     * Chooses the card shape from the shown rows (`full`): SINGLE when it holds exactly one item,
     * TOP for position 0, BOTTOM for position full.size - 1, and MIDDLE otherwise.
     */
    override fun getItemViewType(position: Int): Int {
        // With two rows the result is TOP then BOTTOM with no MIDDLE, and with five rows it is
        // TOP, MIDDLE, MIDDLE, MIDDLE, BOTTOM.
        return if (full.size == 1) {
            CellType.SINGLE.value
        } else if (position == 0) {
            CellType.TOP.value
        } else if (position == full.size - 1) {
            CellType.BOTTOM.value
        } else {
            CellType.MIDDLE.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type not produced by getItemViewType falls back to the middle layout.
        val layout = when (viewType) {
            CellType.SINGLE.value -> R.layout.cell_vertical_single
            CellType.TOP.value -> R.layout.cell_vertical_top
            CellType.BOTTOM.value -> R.layout.cell_vertical_bottom
            CellType.MIDDLE.value -> R.layout.cell_vertical_middle
            else -> R.layout.cell_vertical_middle
        }
        // The container is inflated against the parent for its layout params but not attached,
        // because RecyclerView attaches the holder's item view itself.
        val cellParent = inflater.inflate(layout, parent, false) as ViewGroup
        // Nullable because the layout might lack a view with this id; in that case the event cell
        // is never added to the container, and the row shows only the empty shape.
        val card: MaterialCardView? = cellParent.findViewById(R.id.cardViewCell)
        // Inflated without attaching to the RecyclerView, because its root is placed inside the
        // card on the next line instead of being the row itself.
        val view = EventSimpleCellBinding.inflate(inflater, parent, false)
        card?.addView(view.root)
        // The container, not the event binding's root, becomes the item view, so the card shape is
        // what RecyclerView lays out.
        return EventSimpleViewHolder(cellParent, view)
    }

    /**
     * Counts `full`, so a set `last` adds one row beyond data.size.
     */
    override fun getItemCount(): Int = full.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position outside `full` leaves the holder as it is instead of throwing.
        val item = full.getOrNull(position) ?: return

        // onCreateViewHolder only creates EventSimpleViewHolder, so in practice this branch binds
        // every row; any other holder type would be left unbound.
        when (holder) {
            is EventSimpleViewHolder -> {
                holder.bind(item, position, timeZone, logDate)
            }
        }
    }
}
