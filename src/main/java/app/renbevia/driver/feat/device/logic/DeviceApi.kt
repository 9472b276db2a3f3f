/*
 * Declares the Retrofit call that posts the phone's state. The result is wrapped in Response, so a
 * non-2xx reply reaches the caller with its HTTP status, such as 401, instead of as an error.
 */
package app.renbevia.driver.feat.device.logic

import app.renbevia.driver.base.BaseResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface DeviceApi {

  /**
   * Posts the phone's state (battery, permissions, Bluetooth, location, ELD connection).
   */
  @POST("mobileDeviceInfo")
  fun send(
    @Header("Authorization") token: String,
    @Header("uniquedeviceid") uniquedeviceid: String,
    @Body model: DeviceNetwork
  ): Single<Response<BaseResponse<Any>>>
}
