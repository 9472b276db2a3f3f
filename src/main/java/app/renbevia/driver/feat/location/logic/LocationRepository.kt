package app.renbevia.driver.feat.location.logic

import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.feat.user.logic.UserModel
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

class LocationRepository(private val api: LocationApi) {

    fun updateLocation(
        user: UserModel,
        model: LocationNetwork
    ): Single<Response<BaseResponse<Unit>>> {
        // Posted to the location setting itself (AppNetwork.location); token and device id come from user.
        return api.update(
            user.authToken,
            user.uniqueDeviceId,
            model
        )
    }
}
