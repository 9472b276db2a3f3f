/*
 * Declares the Room queries on the violation table. The upserts insert or replace rows by
 * startTime, the primary key.
 */
package app.renbevia.driver.feat.violation.logic

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import io.reactivex.rxjava3.core.Single

/**
 * The `violation` table. ViolationDao_Impl runs these.
 */
@Dao
interface ViolationDao {

  /**
   * Removes every row, whether synced or not.
   */
  @Query("DELETE FROM violation")
  fun clear()

  @Upsert
  fun upsert(violationEntity: ViolationModel)

  @Upsert
  fun upsertAll(data: List<ViolationModel>)

  /**
   * startTime is text, so rows are ordered by string comparison.
   */
  @Query("SELECT * FROM violation WHERE logDate=:logDate ORDER BY startTime ASC")
  fun getByDate(logDate: String): Single<List<ViolationModel>>

  /**
   * Runs on the calling thread.
   */
  @Query("SELECT * FROM violation WHERE logDate=:logDate and regulation=:type")
  fun getViolationByType(logDate: String, type: String): List<ViolationModel>
}
