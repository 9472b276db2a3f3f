/*
 * Forwards each DriverApi call with the token and device id taken from the given UserModel, so
 * callers pass a user instead of two header strings. Nothing is cached or transformed; every call
 * returns the API's Single as is.
 */
package app.renbevia.driver.feat.driver.logic

import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.feat.user.logic.UserModel
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

class DriverRepository(private val api: DriverApi) {

  fun getAll(user: UserModel): Single<Response<BaseResponse<List<DriverModel>>>> =
    api.getAll(user.authToken, user.uniqueDeviceId)

  fun getAssigned(user: UserModel): Single<Response<BaseResponse<List<DriverModel>>>> =
    api.getAssigned(user.authToken, user.uniqueDeviceId)

  fun assign(user: UserModel, model: DriverModel): Single<Response<BaseResponse<UserModel>>> =
    api.assign(user.authToken, user.uniqueDeviceId, model)

  fun removeCoDriver(user: UserModel, model: DriverModel): Single<Response<BaseResponse<Any>>> =
    api.removeCoDriver(user.authToken, user.uniqueDeviceId, model)
}
