/*
 * Groups the four HOS counters the dashboard shows; empty() gives four counters whose fields are
 * all null.
 */
package app.renbevia.driver.feat.dashboard.logic

/**
 * The four HOS counters the dashboard shows.
 */
data class DashboardModel(
  val breakTime: DutyModel,
  val driveTime: DutyModel,
  val shiftTime: DutyModel,
  val cycleTime: DutyModel
) {
  companion object {
    fun empty() = DashboardModel(DutyModel(), DutyModel(), DutyModel(), DutyModel())
  }
}
