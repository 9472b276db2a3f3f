package app.renbevia.driver.feat.dot.logic

import app.renbevia.driver.base.BaseModel

/**
 * A request to transfer the driver's logs to the FMCSA; transferredSoftwareType is "email" or
 * "webservice".
 */
data class DotModel(
  val driverID: String?,
  val comment: String?,
  val transferredSoftwareType: String?,
  val actualTime: String?,
  val createdDate: String?,
  val isTransfer: Boolean,
  val latitude: Double?,
  val longitude: Double?
) : BaseModel()
