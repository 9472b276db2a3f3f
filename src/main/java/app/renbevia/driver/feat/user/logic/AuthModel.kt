/*
 * Login credentials plus the device's Firebase token; UserRepository.logoutForce also sends one.
 */
package app.renbevia.driver.feat.user.logic

import app.renbevia.driver.base.BaseModel

data class AuthModel(
  val userName: String? = null,
  val password: String? = null,
  val firebaseToken: String? = null
) : BaseModel()
