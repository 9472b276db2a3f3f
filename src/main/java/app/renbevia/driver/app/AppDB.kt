/*
 * Declares the app's Room database, with one abstract accessor per DAO that Room implements, plus
 * clean to wipe part of the stored data.
 */
package app.renbevia.driver.app

import androidx.room.RoomDatabase
import app.renbevia.driver.feat.dashboard.logic.DashboardDao
import app.renbevia.driver.feat.date.logic.DateDao
import app.renbevia.driver.feat.doc.logic.DocDao
import app.renbevia.driver.feat.dvir.logic.DvirDao
import app.renbevia.driver.feat.event.logic.EventDao
import app.renbevia.driver.feat.offline.logic.OfflineDao
import app.renbevia.driver.feat.refresh.logic.RefreshDao
import app.renbevia.driver.feat.stored.logic.StoredDao
import app.renbevia.driver.feat.violation.logic.ViolationDao

abstract class AppDB : RoomDatabase() {

  abstract fun refresh(): RefreshDao
  abstract fun doc(): DocDao
  abstract fun dvir(): DvirDao
  abstract fun event(): EventDao
  abstract fun dashboard(): DashboardDao
  abstract fun violation(): ViolationDao
  abstract fun offline(): OfflineDao
  abstract fun unevent(): StoredDao
  abstract fun date(): DateDao

  /**
   * Clears only the data behind the doc, violation, event and date DAOs. Refresh, dvir, dashboard,
   * offline and unevent data are left in place.
   */
  fun clean() {
    doc().clear()
    violation().clear()
    event().clear()
    date().clear()
  }
}
