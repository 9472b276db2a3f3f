/*
 * Declares the Retrofit GET endpoints that the refresh flow reads: home dashboard data,
 * unidentified events, the current day's log, the driver's log list and mobile settings. Every
 * call sends Authorization and uniquedeviceid headers. Each returns an RxJava Single that wraps
 * the raw Retrofit Response, so callers see the HTTP status and unwrap the BaseResponse payload
 * themselves.
 */
package app.renbevia.driver.feat.refresh.logic

import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.feat.dashboard.logic.DashboardData
import app.renbevia.driver.feat.date.logic.DateModel
import app.renbevia.driver.feat.date.logic.DutyDate
import app.renbevia.driver.feat.stored.logic.StoredResponse
import app.renbevia.driver.feat.user.logic.SettingData

import io.reactivex.rxjava3.core.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface RefreshApi {
    /**
     * The path is resolved against the Retrofit base URL, so the v2 prefix is part of that
     * relative path.
     */
    @GET("v2/fetchHome")
    fun fetchHomeApi(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
    ): Single<Response<BaseResponse<DashboardData>>>

    @GET("fetchUnidentifiedEvents")
    fun fetchUnidentifiedEvents(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
    ): Single<Response<BaseResponse<List<StoredResponse>>>>

    @GET("currentLog")
    fun getCurrentDayLogId(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
    ): Single<Response<BaseResponse<DutyDate>>>

    @GET("v2/getdriverlogs")
    fun getLogList(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
    ): Single<Response<BaseResponse<List<DateModel>>>>

    /**
     * Only this call accepts nullable headers, and Retrofit leaves out a header whose value is
     * null.
     */
    @GET("mobileSetting")
    fun settings(
        @Header("Authorization") token: String?,
        @Header("uniquedeviceid") uniquedeviceid: String?,
    ): Single<Response<BaseResponse<SettingData>>>
}
