/*
 * Retrofit call that posts a FeedbackModel with the token and device id headers.
 */
package app.renbevia.driver.feat.feedback.logic

import app.renbevia.driver.base.BaseResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface FeedbackApi {

  /**
   * Returns only the body, so an HTTP error code fails the Single.
   */
  @POST("mobileFeedback")
  fun send(
    @Header("Authorization") token: String,
    @Header("uniquedeviceid") uniquedeviceid: String,
    @Body model: FeedbackModel
  ): Single<BaseResponse<Any>>
}
