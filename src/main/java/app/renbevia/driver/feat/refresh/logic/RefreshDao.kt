/*
 * Provides Room access for the refresh flow: it reads stored dates, docs and violations, and
 * rebuilds the local log tables from a server log list. refresh runs as one transaction that
 * clears five tables and then writes docs, violations, events and dates derived from each
 * DateModel. If any step throws, the earlier data is kept. Two String extensions turn timestamps
 * into epoch millis and log-date strings for those rows.
 */
package app.renbevia.driver.feat.refresh.logic

import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert

import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.date.logic.DateModel
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.stored.logic.StoredModel
import app.renbevia.driver.feat.violation.logic.ViolationModel

import io.reactivex.rxjava3.core.Single

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

interface RefreshDao {
    /**
     * Rows whose id is -1 are excluded, and the newest logDate comes first.
     */
    @Query("SELECT * FROM dates WHERE id != -1 ORDER BY logDate Desc")
    fun getAllDates(): Single<List<DateEntity>>

    @Query("SELECT * FROM docs WHERE apiLogDate != 0 ORDER BY logDate Desc")
    fun getAllDocs(): Single<List<DocModel>>

    @Query("SELECT * FROM violation WHERE logDate != ''")
    fun getAllViolation(): Single<List<ViolationModel>>

    @Transaction
    fun refresh(date: List<DateModel>) {
        // The deletes run before the upserts, so afterwards the tables hold only this list's rows.
        // stored_table is emptied but not refilled here.
        deleteDoc()
        deleteDate()
        deleteViolation()
        deleteEvent()
        deleteStored()

        // Doc eventTime is the log date parsed as yyyy-MM-dd at UTC midnight, in epoch millis. It
        // is 0 when the date is missing or unparsable. Blank trailer and shipping entries are
        // dropped.
        upsertDocs(date.map {
            DocModel(
                eventTime = it.logDate?.formatToUTCLong("yyyy-MM-dd") ?: 0,
                logDate = it.logDate ?: "",
                logId = it.id,
                trailers = it.trailers?.filter { it.trim() != "" },
                shippingDoc = it.shippingDoc?.filter { it.trim() != "" },
                sync = true,
            )
        })

        // Each violation is copied with its parent day's logDate. Days whose violations are null
        // contribute nothing.
        upsertViolations(date.mapNotNull {
            it.violations?.map { violation ->
                violation.copy(logDate = it.logDate)
            }
        }.flatten())

        upsertEvent(date.mapNotNull {
            it.hosEvents?.mapIndexed { index, event ->
                // Certification events get their timestamp shifted by their position in the list
                if (event.eventCode?.startsWith("DR_CERT") == true)
                    // The index is the event's position among all of that day's hosEvents. For
                    // example, cert events at indexes 0 and 2 with the same eventDateTime get t
                    // and t+2. An unparsable time gives just the index.
                    event.toEntity(
                        event.logDate?.toLogDate() ?: "",
                        (event.eventDateTime?.formatToUTCLong()
                            ?: 0) + index
                    )
                else event.toEntity(event.logDate?.toLogDate() ?: "", null)
            }
        }.flatten())

        upsertDates(date.map { it.toEntity() })
    }

    @Upsert
    fun upsertViolations(data: List<ViolationModel>)

    @Query("DELETE FROM violation")
    fun deleteViolation()

    @Upsert
    fun upsertEvent(data: List<EventModel>)

    @Query("DELETE FROM event_table")
    fun deleteEvent()

    @Upsert
    fun upsertStored(data: List<StoredModel>)

    @Query("DELETE FROM stored_table")
    fun deleteStored()

    @Upsert
    fun upsertDocs(data: List<DocModel>)

    @Query("DELETE FROM docs")
    fun deleteDoc()

    @Upsert
    fun upsertDates(data: List<DateEntity>)

    @Query("DELETE FROM dates")
    fun deleteDate()

    /**
     * Parses in UTC with the default locale. Any failure prints the stack trace and returns null,
     * which callers turn into 0. The default pattern expects milliseconds and a literal Z.
     */
    fun String.formatToUTCLong(format: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"): Long? = this.let {
        try {
            val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            simpleDateFormat.parse(it)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }?.time

    /**
     * substringBefore returns the whole string when there is no 'T', so a plain date passes
     * through unchanged.
     */
    fun String.toLogDate(): String = try {
        substringBefore('T')
    } catch (e: Exception) {
        this
    }
}
