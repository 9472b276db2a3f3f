/*
 * The body sent to mobileFeedback. The driver, vehicle and company ids may be null; all other
 * fields are required.
 */
package app.renbevia.driver.feat.feedback.logic

import app.renbevia.driver.base.BaseModel

data class FeedbackModel(
  val driverId: String?,
  val vehicleId: String?,
  val appVersion: String,
  val osVersion: String,
  val platformName: String,
  val deviceName: String,
  val message: String,
  val createdDate: String,
  val companyId: String?
) : BaseModel()
