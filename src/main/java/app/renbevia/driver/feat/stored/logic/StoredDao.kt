/*
 * Room DAO for the stored table. Its writes are plain blocking calls that must run off the main
 * thread, while its reads return Singles.
 */
package app.renbevia.driver.feat.stored.logic

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert
import io.reactivex.rxjava3.core.Single

/**
 * The `stored` table of unidentified events. StoredDao_Impl runs these.
 */
@Dao
interface StoredDao {

  @Delete
  fun delete(event: StoredModel)

  @Query("DELETE FROM stored")
  fun clear()

  /**
   * Inserts the row, or updates it when its primary key already exists.
   */
  @Upsert
  fun upsert(event: StoredModel)

  /**
   * Synced rows only, newest first.
   */
  @Query("SELECT * FROM stored where isSync=1 order by startTime desc")
  fun getAll(): Single<List<StoredModel>>

  /**
   * The Single fails when no row has this id.
   */
  @Query("SELECT * FROM stored where id=:id")
  fun getById(id: String): Single<StoredModel>
}
