/*
 * Declares the Retrofit endpoints for the driver account: login, continued login, settings, logout
 * and forced logout. Each returns a Single of the raw Response, so callers check the HTTP code and
 * error body themselves instead of getting an error for non-2xx replies.
 */
package app.renbevia.driver.feat.user.logic

import app.renbevia.driver.base.BaseResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface UserApi {

    /**
     * The settings request sends both the token and the device id as headers.
     */
    @GET("mobileSetting")
    fun settings(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String
    ): Single<Response<BaseResponse<SettingData>>>

    @POST("mobileLoginDriver")
    fun login(@Body body: AuthModel): Single<Response<BaseResponse<UserModel>>>

    @POST("continueLogin")
    fun loginContinue(@Body model: AuthModel): Single<Response<BaseResponse<UserModel>>>

    @GET("mobileLogout")
    fun logout(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String
    ): Single<Response<BaseResponse<Any>>>

    /**
     * Forced logout sends the same two headers and also an AuthModel body.
     */
    @POST("mobileForceLogout")
    fun logoutForce(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
        @Body body: AuthModel
    ): Single<Response<BaseResponse<Any>>>

}
