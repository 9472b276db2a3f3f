/*
 * Joins local vehicle storage with the remote vehicle API: the selected vehicle is read and
 * written through VehiclePreference, while list and change requests take their auth token and
 * device id from the given UserModel.
 */
package app.renbevia.driver.feat.vehicle.logic

import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.feat.user.logic.UserModel

import io.reactivex.rxjava3.core.Single

import retrofit2.Response

class VehicleRepository(
  private val preference: VehiclePreference,
  private val api: VehicleApi
) {

  fun getVehicle(): VehicleModel = preference.vehicle

  fun setVehicle(value: VehicleModel) {
    preference.vehicle = value
  }

  fun getAll(user: UserModel): Single<Response<BaseResponse<List<VehicleModel>>>> {
    return api.getAll(user.authToken, user.uniqueDeviceId)
  }

  fun change(
    user: UserModel,
    model: VehicleNetwork
  ): Single<Response<BaseResponse<Any>>> {
    return api.change(user.authToken, user.uniqueDeviceId, model)
  }

}
