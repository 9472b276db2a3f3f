/*
 * Holds the server's description of the driver, with defaults throughout so that an empty instance
 * stands for nobody logged in.
 */
package app.renbevia.driver.feat.user.logic

import app.renbevia.driver.base.BaseModel

/**
 * The logged-in driver as the server describes it. The token arrives at the reply's root and is
 * copied in by the caller; an empty model (no token) means nobody is logged in.
 */
data class UserModel(
  val _id: String? = null,
  val userName: String? = null,
  val fullName: String? = null,
  val companyId: String? = null,
  val token: String? = null,
  val uniqueDeviceId: String = "",
  val assignedVehicleId: String? = null,
  val vehicleNumber: String? = null,
  val vin: String? = null,
  val coDriverId: String? = null,
  val eldAssignedId: String? = null
) : BaseModel() {

  /**
   * A null token becomes "", so callers such as the logout requests get "" rather than null.
   */
  val authToken: String get() = token ?: ""

  /**
   * Both a null token and "" count as logged out.
   */
  val isLogged: Boolean get() = !token.isNullOrEmpty()
}
