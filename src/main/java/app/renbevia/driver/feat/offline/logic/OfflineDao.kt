/*
 * Reads rows still flagged isSynced = 0 from the event, document, violation and stored tables and
 * flips that flag to 1 after an upload. Reads return Single, while updates are plain calls that
 * run on the caller's thread. Each bulk update repeats its select's filter instead of listing ids,
 * so it marks whatever rows match when it runs. The single-row updates match on a time or date
 * column alone, so they mark every row that shares that value, whatever its sync state.
 */
package app.renbevia.driver.feat.offline.logic

import androidx.room.Dao
import androidx.room.Query
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.stored.logic.StoredModel
import app.renbevia.driver.feat.violation.logic.ViolationModel
import io.reactivex.rxjava3.core.Single

@Dao
interface OfflineDao {

    /**
     * Rows with an empty imeiNumber or eventid never match, so they are never uploaded by the
     * batch sync. Results come oldest first.
     */
    @Query("SELECT * FROM event_m WHERE imeiNumber <> '' AND eventid <> '' AND isSynced = 0 ORDER BY eventTime ASC")
    fun getNotSyncEvent(): Single<List<EventModel>>

    @Query("UPDATE event_m SET isSynced = 1 WHERE imeiNumber <> '' AND eventid <> '' AND isSynced = 0")
    fun saveAsSyncedEvent()

    /**
     * SQLite column names are case-insensitive, so eventtime here is the same column as eventTime.
     */
    @Query("UPDATE event_m SET isSynced = 1 WHERE eventtime =:time")
    fun saveAsSyncedEventByEvent(time: Long)

    @Query("SELECT * FROM doc_m WHERE vehicle <> '' AND isSynced = 0")
    fun getNotSyncDoc(): Single<List<DocModel>>

    @Query("UPDATE doc_m SET isSynced = 1 WHERE vehicle <> '' AND isSynced = 0")
    fun saveAsSyncedDoc()

    /**
     * Matches on date only. It also marks rows whose vehicle is empty, which getNotSyncDoc would
     * never return.
     */
    @Query("UPDATE doc_m SET isSynced = 1 WHERE logDate =:logDate")
    fun saveAsSyncedDocByDate(logDate: String)

    /**
     * Rows matching eventCode 1 and eventType 1 also satisfy getNotSyncEvent's filter, so a
     * certification row can appear in both result sets.
     */
    @Query("SELECT * FROM event_m WHERE imeiNumber <> '' AND eventid <> '' AND isSynced = 0 AND eventCode = 1 AND eventType = 1 ORDER BY eventTime ASC")
    fun getNotSyncCertificationEvents(): Single<List<EventModel>>

    @Query("UPDATE event_m SET isSynced = 1 WHERE imeiNumber <> '' AND eventid <> '' AND isSynced = 0 AND eventCode = 1 AND eventType = 1")
    fun saveAsSyncCertification()

    @Query("UPDATE event_m SET isSynced = 1 WHERE eventTime =:eventTime")
    fun saveAsSyncCertificationByTime(eventTime: Long)

    @Query("SELECT * FROM violation_m WHERE isSynced = 0")
    fun getNotSyncViolation(): Single<List<ViolationModel>>

    @Query("SELECT * FROM stored_m WHERE isSynced = 0")
    fun getNotSyncStored(): Single<List<StoredModel>>

    /**
     * The start time is matched as a string here, while stored_m's start time is matched as a
     * Long.
     */
    @Query("UPDATE violation_m SET isSynced = 1 WHERE starttime =:startTime")
    fun saveAsSyncedViolationByStartTime(startTime: String)

    /**
     * The overload without arguments marks every pending stored row, while the Long overload below
     * marks only rows with that start time.
     */
    @Query("UPDATE stored_m SET isSynced = 1 WHERE isSynced = 0")
    fun saveAsSyncedStored()

    @Query("UPDATE stored_m SET isSynced = 1 WHERE startTime =:time")
    fun saveAsSyncedStored(time: Long)
}
