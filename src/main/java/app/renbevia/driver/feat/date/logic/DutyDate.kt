package app.renbevia.driver.feat.date.logic

import app.renbevia.driver.base.BaseModel

/**
 * The current day's log: its id and log date.
 */
data class DutyDate(
  val _id: String? = null,
  val logDate: String? = null
) : BaseModel()
