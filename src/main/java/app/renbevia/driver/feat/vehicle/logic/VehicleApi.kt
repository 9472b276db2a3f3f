/*
 * Retrofit declarations for the vehicle endpoints: one fetches the vehicle list and the other
 * posts a vehicle change. Both send the auth token and device id as headers and return a Single
 * wrapping the raw Response.
 */
package app.renbevia.driver.feat.vehicle.logic

import app.renbevia.driver.base.BaseResponse

import io.reactivex.rxjava3.core.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface VehicleApi {

  @GET("mobileVehicleList")
  fun getAll(
    @Header("Authorization") token: String,
    @Header("uniquedeviceid") uniqueDeviceId: String
  ): Single<Response<BaseResponse<List<VehicleModel>>>>

  @POST("mobileChangeVehicle")
  fun change(
    @Header("Authorization") token: String,
    @Header("uniquedeviceid") uniqueDeviceId: String,
    @Body model: VehicleNetwork
  ): Single<Response<BaseResponse<Any>>>

}
