/*
 * Room queries behind the dashboard, each returned as a Single that runs its query when
 * subscribed. The list queries read whole tables, and the two single-row queries pick the newest
 * row by eventTime.
 */
package app.renbevia.driver.feat.dashboard.logic

import androidx.room.Dao
import androidx.room.Query
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.event.logic.EventModel
import app.renbevia.driver.feat.violation.logic.ViolationModel
import io.reactivex.rxjava3.core.Single

/**
 * Reads for the dashboard. DashboardDao_Impl runs them.
 */
@Dao
interface DashboardDao {

  /**
   * A list query emits an empty list for an empty table rather than failing.
   */
  @Query("select * from violation")
  fun getAllViolation(): Single<List<ViolationModel>>

  @Query("select * from doc")
  fun getAllDocs(): Single<List<DocModel>>

  /**
   * The latest doc of the day; the Single fails when the day has none.
   */
  @Query("SELECT * from doc where logDate=:logDate order by eventTime desc limit 1")
  fun getDoc(logDate: String): Single<DocModel>

  /**
   * The latest duty status event; the Single fails when there is none.
   */
  @Query("SELECT * from event where isStatus = 1 ORDER BY eventTime desc limit 1")
  fun getEvent(): Single<EventModel>

  /**
   * Returns every DateEntity row, in no order the query promises.
   */
  @Query("select * from date")
  fun getAllDates(): Single<List<DateEntity>>
}
