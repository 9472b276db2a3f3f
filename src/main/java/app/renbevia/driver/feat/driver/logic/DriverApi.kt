/*
 * Declares the Retrofit calls behind the driver screens. Each call returns the raw Response around
 * a BaseResponse, so callers can check the status code before reading the body. Assigning and
 * removing a co-driver both post a whole DriverModel as the body.
 */
package app.renbevia.driver.feat.driver.logic

import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.feat.user.logic.UserModel
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Drivers of the user's company and the co-driver pairing. Every call sends the user's token and
 * device id as headers.
 */
interface DriverApi {

  /**
   * Takes the same two headers as every call here; DriverRepository fills them from a UserModel.
   */
  @GET("mobileDriverList")
  fun getAll(
    @Header("Authorization") token: String,
    @Header("uniquedeviceid") uniquedeviceid: String
  ): Single<Response<BaseResponse<List<DriverModel>>>>

  /**
   * The user first, then the co-driver when one is assigned.
   */
  @GET("mobileAssignedDrivers")
  fun getAssigned(
    @Header("Authorization") token: String,
    @Header("uniquedeviceid") uniquedeviceid: String
  ): Single<Response<BaseResponse<List<DriverModel>>>>

  /**
   * Answers with the assigned driver as a user, and a token for it at the body root.
   */
  @POST("mobileAssignCoDriver")
  fun assign(
    @Header("Authorization") token: String,
    @Header("uniquedeviceid") uniquedeviceid: String,
    @Body model: DriverModel
  ): Single<Response<BaseResponse<UserModel>>>

  /**
   * The reply carries no typed payload, so callers can only rely on its status.
   */
  @POST("mobileRemoveCoDriver")
  fun removeCoDriver(
    @Header("Authorization") token: String,
    @Header("uniquedeviceid") uniquedeviceid: String,
    @Body model: DriverModel
  ): Single<Response<BaseResponse<Any>>>
}
