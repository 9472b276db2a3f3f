/*
 * Passes the token and dark mode settings through to DevicePreference, and sends the device state
 * through DeviceApi.
 */
package app.renbevia.driver.feat.device.logic

import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.feat.user.logic.UserModel
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

class DeviceRepository(
  private val preference: DevicePreference,
  private val api: DeviceApi
) {

  fun getFirebaseToken(): String? = preference.firebaseToken

  fun setFirebaseToken(value: String) {
    preference.firebaseToken = value
  }

  var isDarkModeOn: Boolean
    get() = preference.isDarkModeOn
    set(value) {
      preference.isDarkModeOn = value
    }

  /**
   * The user's auth token and unique device id are sent as the request headers.
   */
  fun send(user: UserModel, model: DeviceNetwork): Single<Response<BaseResponse<Any>>> =
    api.send(user.authToken, user.uniqueDeviceId, model)
}
