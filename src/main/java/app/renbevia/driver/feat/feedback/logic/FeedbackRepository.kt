/*
 * Sends feedback by filling in the user's token and unique device id for FeedbackApi.send.
 */
package app.renbevia.driver.feat.feedback.logic

import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.feat.user.logic.UserModel
import io.reactivex.rxjava3.core.Single

class FeedbackRepository(private val api: FeedbackApi) {

  fun send(user: UserModel, model: FeedbackModel): Single<BaseResponse<Any>> =
    api.send(user.authToken, user.uniqueDeviceId, model)
}
