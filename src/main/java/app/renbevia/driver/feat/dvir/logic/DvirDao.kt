package app.renbevia.driver.feat.dvir.logic

import androidx.room.Dao
import androidx.room.Query
import app.renbevia.driver.feat.doc.logic.DocModel
import io.reactivex.rxjava3.core.Single

/**
 * Doc reads for the DVIR list. DvirDao_Impl runs them.
 */
@Dao
interface DvirDao {

  /**
   * The latest doc of the day; the Single fails when the day has none.
   */
  @Query("SELECT * FROM doc WHERE logDate=:logDate order by eventTime desc limit 1")
  fun getDoc(logDate: String): Single<DocModel>
}
