/*
 * Room access to the event table; reads come back as RxJava Single, and inserting a row with an
 * existing key replaces it.
 */
package app.renbevia.driver.feat.event.logic

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Single

@Dao
interface EventDao {

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun upsert(event: EventModel)

	/**
	 * Has no ORDER BY, so which row comes back is not fixed.
	 */
	@Query("SELECT * FROM event LIMIT 1")
	fun getEvent(): Single<EventModel>

	@Query("SELECT * FROM event WHERE logDate = :logDate")
	fun getByDate(logDate: String): Single<List<EventModel>>

	@Query("DELETE FROM event")
	fun clear()
}
