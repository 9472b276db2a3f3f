/*
 * Fronts the dashboard preferences and DashboardDao for the dashboard. The counter properties pass
 * straight through to DashboardPreference, and data reads or writes all four counters at once. The
 * Single values come from the dao unchanged, except two that reduce a list to a yes or no.
 * violation is false for an empty list. getCertify is true when some day other than today, as
 * dated in the given time zone, has certified false or null; today's row never counts.
 */
package app.renbevia.driver.feat.dashboard.logic

import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.event.logic.EventModel
import io.reactivex.rxjava3.core.Single

/**
 * The HOS counters kept in the dashboard preferences, and the dashboard's reads of the local
 * tables.
 */
class DashboardRepository(
  private val preference: DashboardPreference,
  private val dao: DashboardDao
) {

  var breakTime: DutyModel
    get() = preference.breakTime
    set(value) {
      preference.breakTime = value
    }

  var driveTime: DutyModel
    get() = preference.driveTime
    set(value) {
      preference.driveTime = value
    }

  var shiftTime: DutyModel
    get() = preference.shiftTime
    set(value) {
      preference.shiftTime = value
    }

  var cycleDuty: DutyModel
    get() = preference.cycleDuty
    set(value) {
      preference.cycleDuty = value
    }

  var lastSyncTime: Long
    get() = preference.lastSyncTime
    set(value) {
      preference.lastSyncTime = value
    }

  /**
   * The four counters together; setting it replaces each of them.
   */
  var data: DashboardModel
    get() = DashboardModel(breakTime, driveTime, shiftTime, cycleDuty)
    set(value) {
      // Each counter is written by its own preference write, in this order; the model's cycleTime
      // is stored as cycleDuty.
      breakTime = value.breakTime
      driveTime = value.driveTime
      shiftTime = value.shiftTime
      cycleDuty = value.cycleTime
    }

  fun getVinMismatch(): Boolean = preference.vinMismatch

  fun setVinMismatch(value: Boolean) {
    preference.vinMismatch = value
  }

  /**
   * The latest duty status event.
   */
  val event: Single<EventModel> get() = dao.getEvent()

  /**
   * Whether any violation is stored.
   */
  val violation: Single<Boolean> get() = dao.getAllViolation().map { it.isNotEmpty() }

  /**
   * Asks for the doc of today's date as seen in the given time zone.
   */
  fun getDoc(timeZone: String): Single<DocModel> = dao.getDoc(currentDate(timeZone))

  /**
   * Whether a past day is still uncertified.
   */
  fun getCertify(timeZone: String): Single<Boolean> = dao.getAllDates().map { list ->
    list.any { it.certified != true && it.logDate != currentDate(timeZone) }
  }
}
