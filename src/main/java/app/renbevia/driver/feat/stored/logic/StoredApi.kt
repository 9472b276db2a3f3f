/*
 * Retrofit calls that post a StoredWrapper with the token and device id headers. Both return the
 * whole Response, so HTTP error codes come back as values rather than errors.
 */
package app.renbevia.driver.feat.stored.logic

import app.renbevia.driver.base.BaseResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Claiming (taking into the driver's log) and rejecting unidentified events.
 */
interface StoredApi {

  @POST("claimUnidentifiedEvents")
  fun claim(
    @Header("Authorization") token: String,
    @Header("uniquedeviceid") uniquedeviceid: String,
    @Body data: StoredWrapper
  ): Single<Response<BaseResponse<Any>>>

  /**
   * Takes the same wrapper shape as claim.
   */
  @POST("rejectUnidentifiedEvents")
  fun reject(
    @Header("Authorization") token: String,
    @Header("uniquedeviceid") uniquedeviceid: String,
    @Body data: StoredWrapper
  ): Single<Response<BaseResponse<Any>>>
}
