/*
 * Declares Room access to the date table: single-column updates keyed by logDate, upserts keyed by
 * id, a full delete, and reads returned as Single.
 */
package app.renbevia.driver.feat.date.logic

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import io.reactivex.rxjava3.core.Single

/**
 * The `date` table, one row per log day. DateDao_Impl runs these.
 */
@Dao
interface DateDao {

  /**
   * An UPDATE that matches no logDate changes nothing and raises no error; the same holds for
   * setNumber and setCoDriver.
   */
  @Query("UPDATE date SET certified=:certified WHERE logDate=:logDate")
  fun setCertify(logDate: String, certified: Boolean)

  @Query("UPDATE date SET certificationNumber=:number WHERE logDate=:logDate")
  fun setNumber(logDate: String, number: Int)

  /**
   * Both co-driver columns are written together, and passing null clears a column.
   */
  @Query("UPDATE date SET coDriverUsername=:userName , coDriverFullName=:fullName WHERE logDate=:logDate")
  fun setCoDriver(logDate: String, userName: String?, fullName: String?)

  @Query("DELETE FROM date")
  fun clear()

  /**
   * Upsert inserts a row whose id is new and updates the row that already has that id.
   */
  @Upsert
  fun upsert(dateEntity: DateEntity)

  @Upsert
  fun upsert(data: List<DateEntity>)

  /**
   * Uncertified days, each with only id, logDate and violation filled in.
   */
  fun getUnCertified(): Single<List<DateEntity>>

  /**
   * Every day, newest first, with form (a doc with trailers and shipping docs) and violation
   * (any violation that day) worked out from the other tables.
   */
  fun getAll(): Single<List<DateEntity>>

  /**
   * Looks the day up by logDate; the Single fails when there is none.
   */
  @Query("SELECT * from date where logDate=:logDate")
  fun getById(logDate: String): Single<DateEntity>
}
