package app.renbevia.driver.feat.driver.logic

import app.renbevia.driver.base.BaseModel

/**
 * A driver of the company. currentStatus is a duty status code such as DS_ON.
 */
data class DriverModel(
  val _id: String? = null,
  val firstName: String? = null,
  val lastName: String? = null,
  val fullName: String? = null,
  val userName: String? = null,
  val currentStatus: String? = null,
  val coDriverId: String? = null,
  val firebaseToken: String? = null,
  val isCoDriver: Boolean = false
) : BaseModel()
