/*
 * Joins EldPreference and EldApi: it stores the model locally and passes the user's token and
 * device id into each API call.
 */
package app.renbevia.driver.feat.eld.logic

import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.feat.user.logic.UserModel
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

class EldRepository(
  private val preference: EldPreference,
  private val api: EldApi
) {

  /**
   * This only writes to preferences; the server is not told.
   */
  fun setModel(model: EldModel) {
    preference.model = model
  }

  fun update(user: UserModel, eld: EldModel): Single<Response<BaseResponse<EldModel>>> =
    api.update(user.authToken, user.uniqueDeviceId, eld)

  fun eldStatus(user: UserModel, eld: EldModel): Single<Response<BaseResponse<Any>>> =
    api.eldStatus(user.authToken, user.uniqueDeviceId, eld)
}
