/*
 * Lets a partial server payload parse, since every field may be absent. toModel keeps only the
 * four counters and drops currentStatus and updatedAt.
 */
package app.renbevia.driver.feat.dashboard.logic

/**
 * The server's home data: the current duty status code (e.g. DS_ON), when it was set (UTC
 * string), and the four HOS counters.
 */
data class DashboardData(
  val currentStatus: String? = null,
  val updatedAt: String? = null,
  val breakTime: DutyModel? = null,
  val driveTime: DutyModel? = null,
  val shiftTime: DutyModel? = null,
  val cycleTime: DutyModel? = null
) {

  /**
   * Each missing counter becomes a default DutyModel, so the model never receives a null.
   */
  fun toModel() = DashboardModel(
    breakTime ?: DutyModel(),
    driveTime ?: DutyModel(),
    shiftTime ?: DutyModel(),
    cycleTime ?: DutyModel()
  )
}
