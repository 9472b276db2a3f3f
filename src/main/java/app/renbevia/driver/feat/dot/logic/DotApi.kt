/*
 * Declares the Retrofit call for the log transfer. The caller supplies the token and device id as
 * headers and reads the raw Response to check its status code.
 */
package app.renbevia.driver.feat.dot.logic

import app.renbevia.driver.base.BaseResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface DotApi {

  /**
   * Asks the server to transfer the driver's logs to the FMCSA (by email or web service).
   */
  @POST("mobileTransferLogs")
  fun transfer(
    @Header("Authorization") token: String,
    @Header("uniquedeviceid") uniquedeviceid: String,
    @Body model: DotModel
  ): Single<Response<BaseResponse<Any>>>
}
