/*
 * Declares the Retrofit endpoints that upload locally recorded driver data to the server. Every
 * call sends the user's token in Authorization and a device id in uniquedeviceid, and returns a
 * Single of the full Response so callers can check the HTTP status before treating the upload as
 * done. Batch endpoints take lists (events, certifications) or wrappers (documents, stored
 * records), while the mobile* endpoints send one record at a time.
 */
package app.renbevia.driver.feat.offline.logic

import app.renbevia.driver.base.BaseResponse
import app.renbevia.driver.feat.date.logic.CertifyNetwork
import app.renbevia.driver.feat.doc.logic.DocListModel
import app.renbevia.driver.feat.doc.logic.DocNetwork
import app.renbevia.driver.feat.event.logic.EventNetwork
import app.renbevia.driver.feat.stored.logic.StoredWrapper
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface OfflineApi {

    /**
     * Receives the whole backlog of unsynced events in a single request body, so one failed call
     * leaves every event in it unsent.
     */
    @POST("offline-hosEvents")
    fun saveEvent(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
        @Body data: List<EventNetwork>
    ): Single<Response<BaseResponse<Unit>>>

    @POST("offline-addTrailerAndShippingDocs")
    fun saveDoc(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
        @Body data: DocListModel
    ): Single<Response<BaseResponse<Unit>>>

    /**
     * Returns a loosely typed Any payload, like the other certification and stored endpoints, so
     * callers read only the status code.
     */
    @POST("v2/trailers-certify")
    fun trailerCertify(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
        @Body data: List<OfflineModel>
    ): Single<Response<BaseResponse<Any>>>

    /**
     * The only PUT here. Batch sync and single-day certification both send a list through it, the
     * latter with one element.
     */
    @PUT("v2/certify-log")
    fun certifyLogData(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
        @Body certifyLogs: List<CertifyNetwork>
    ): Single<Response<BaseResponse<Any>>>

    @POST("saveUnidentifiedEvents")
    fun saveUnidentifiedEvents(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
        @Body data: StoredWrapper
    ): Single<Response<BaseResponse<Any>>>

    @POST("mobileaddTrailer")
    fun addTrailerShipping(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
        @Body model: DocNetwork
    ): Single<Response<BaseResponse<Unit>>>

    /**
     * The only endpoint whose response is typed as a record, the server's EventNetwork for the
     * duty change.
     */
    @POST("mobileChangeDuty")
    fun changeDutyApi(
        @Header("Authorization") token: String,
        @Header("uniquedeviceid") uniquedeviceid: String,
        @Body body: EventNetwork
    ): Single<Response<BaseResponse<EventNetwork>>>
}
