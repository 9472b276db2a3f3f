package app.renbevia.driver.feat.date.logic

import app.renbevia.driver.base.BaseModel

/**
 * Certifies the given log dates at time (a UTC string).
 */
data class CertifyNetwork(
  val dates: List<String>,
  val time: String?
) : BaseModel()
