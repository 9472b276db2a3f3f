/*
 * Declares the Retrofit call that posts one location report with authorization and device headers.
 */
package app.renbevia.driver.feat.location.logic

import app.renbevia.driver.base.BaseResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LocationApi {

  /**
   * The dot path posts to the service's base URL itself, and the Response wrapper lets callers
   * read the HTTP status.
   */
  @POST(".")
  fun update(@Header("Authorization") token: String,
             @Header("uniquedeviceid") uniquedeviceid: String,
             @Body model: LocationNetwork
  ): Single<Response<BaseResponse<Unit>>>
}
