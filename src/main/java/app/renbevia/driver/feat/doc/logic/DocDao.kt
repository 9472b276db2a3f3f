/*
 * Room data access for document rows: replace-on-conflict writes, a lookup by log date, a read of
 * every row and a full wipe.
 */
package app.renbevia.driver.feat.doc.logic

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

@Dao
interface DocDao {

  /**
   * A row that has the same eventTime key is replaced.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun upsert(model: DocModel)

  @Query("SELECT * FROM DOC_TABLE WHERE logDate = :logDate")
  fun getByDate(logDate: String): Single<DocModel>

  @Query("SELECT * FROM DOC_TABLE")
  fun getAll(): Maybe<List<DocModel>>

  @Query("DELETE FROM DOC_TABLE")
  fun clear()
}
