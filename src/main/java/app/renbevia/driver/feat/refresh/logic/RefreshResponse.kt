package app.renbevia.driver.feat.refresh.logic

import app.renbevia.driver.feat.dashboard.logic.DashboardModel
import app.renbevia.driver.feat.dashboard.logic.Status
import app.renbevia.driver.feat.date.logic.DateEntity
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.user.logic.SettingData

/**
 * What a refresh brought. flag is false once the server refused the token (null when never
 * confirmed); success is true when the data came from the server rather than from the cache.
 */
data class RefreshResponse(
  val flag: Boolean? = null,
  val success: Boolean = false,
  val status: Status? = null,
  val dashboard: DashboardModel? = null,
  val date: DateEntity? = null,
  val violation: Boolean? = null,
  val doc: DocModel? = null,
  val notes: String? = null,
  val settings: SettingData? = null
)
