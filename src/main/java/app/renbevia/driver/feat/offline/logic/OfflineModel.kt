package app.renbevia.driver.feat.offline.logic

import app.renbevia.driver.base.BaseModel

/**
 * One entry of the combined docs and certification upload (v2/trailers-certify).
 */
data class OfflineModel(
  val logDate: String? = null,
  val trailers: List<String>? = null,
  val shippingDoc: List<String>? = null,
  val certifiedAt: String? = null
) : BaseModel()
