/*
 * Retrofit calls that post an EldModel to the server, each with the user's token and unique device
 * id as headers.
 */
package app.renbevia.driver.feat.eld.logic

import app.renbevia.driver.base.BaseResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Both calls return the whole Response, so non-2xx codes reach the caller as values rather than as
 * Single errors.
 */
interface EldApi {

  /**
   * Registers the connected ELD for the vehicle; the reply carries the ELD's server id (eldId).
   */
  @POST("mobileUpdateEld")
  fun update(
    @Header("Authorization") token: String,
    @Header("uniquedeviceid") uniquedeviceid: String,
    @Body model: EldModel
  ): Single<Response<BaseResponse<EldModel>>>

  /**
   * Reports whether the ELD is connected.
   */
  @POST("mobileEldStatus")
  fun eldStatus(
    @Header("Authorization") token: String,
    @Header("uniquedeviceid") uniquedeviceid: String,
    @Body model: EldModel
  ): Single<Response<BaseResponse<Any>>>
}
