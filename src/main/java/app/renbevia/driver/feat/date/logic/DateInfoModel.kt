/*
 * Bundles everything one day's page needs into a single value; isCertified and logId read through
 * info.
 */
package app.renbevia.driver.feat.date.logic

import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.violation.logic.ViolationModel
import com.github.mikephil.charting.data.Entry

/**
 * What a day's page shows: its events, the graph points of its status events, its doc, its stored
 * day (info) and its violations.
 */
data class DateInfoModel(
    val logDate: String? = null,
    val events: List<EventModel>? = null,
    val graph: List<Entry>? = null,
    val doc: DocModel? = null,
    val info: DateEntity? = null,
    val violations: List<ViolationModel>? = null
) {
    /**
     * Null when info is missing or its certified column was never set.
     */
    val isCertified: Boolean? get() = info?.certified

    val logId: String? get() = info?.id
}
