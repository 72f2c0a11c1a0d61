/*
 * Retrofit interface for the backend's REST calls. Each method maps one HTTP verb and relative
 * path: @Path values fill the braces in the path, @Query values are appended as query parameters,
 * and @Body objects are serialized by the converter configured on the Retrofit instance. Because
 * every method is a suspend function, Retrofit returns the parsed response body and throws when
 * the call fails or the response is not successful.
 */
package api

import io.valretec.core.data.remote.body.NotificationChannelRequestBody
import io.valretec.core.data.remote.body.ProfileRequestBody
import io.valretec.core.data.remote.body.UpdateActiveStatusRequestBody
import io.valretec.core.data.remote.body.UpdateArrivalTimeRequestBody
import io.valretec.core.data.remote.body.UpdateDepartureTimeRequestBody
import io.valretec.core.data.remote.body.UpdateLocationRequestBody
import io.valretec.core.data.remote.response.ActiveStopResponse
import io.valretec.core.data.remote.response.BaseResponse
import io.valretec.core.data.remote.response.ConfigsResponse
import io.valretec.core.data.remote.response.DocumentDetailsResponse
import io.valretec.core.data.remote.response.DocumentsResponse
import io.valretec.core.data.remote.response.LoadDetailsResponse
import io.valretec.core.data.remote.response.LoadDocumentsResponse
import io.valretec.core.data.remote.response.LoadsResponse
import io.valretec.core.data.remote.response.LordaViaResponse
import io.valretec.core.data.remote.response.ProfileResponse
import io.valretec.core.data.remote.response.ScorecardResponse
import io.valretec.core.data.remote.response.StopDetailsResponse
import io.valretec.core.data.remote.response.UpdateLocationResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's REST API as the coroutine data sources of remote.source call it: one suspend
 * method per call. The Rx calls on the same backend are in [app.remote.ValreTecService].
 */
interface DriverDocService {
    /**
     * Both the config key and the platform go out as query parameters, for example
     * configs?key=k&platform=p.
     */
    @GET("configs")
    suspend fun getConfigs(@Query("key") configKey: String, @Query("platform") platform: String): ConfigsResponse

    /**
     * Several calls are typed as BaseResponse<Any>, leaving the payload type open.
     */
    @POST("devices/notification-channel")
    suspend fun createNotificationChannel(@Body body: NotificationChannelRequestBody): BaseResponse<Any>

    @GET("driver/profile")
    suspend fun getProfile(): ProfileResponse

    @PUT("driver/profile")
    suspend fun updateProfile(@Body body: ProfileRequestBody): ProfileResponse

    @GET("driver/scorecard")
    suspend fun getScorecard(): ScorecardResponse

    @PUT("driver/location")
    suspend fun updateLocation(@Body body: UpdateLocationRequestBody): UpdateLocationResponse

    /**
     * The callers pass the my-loads search text as fromDate and the tab's ScheduleStatus name as
     * toDate (LoadPagingSource), so they go out as search and status.
     */
    @GET("loads")
    suspend fun getLoads(
        @Query("search") fromDate: String,
        @Query("status") toDate: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): LoadsResponse

    /**
     * The load id is placed into the path, so load 42 requests loads/42.
     */
    @GET("loads/{loadId}")
    suspend fun getLoadDetails(@Path("loadId") loadId: Int): LoadDetailsResponse

    @GET("loads/{loadId}/stops")
    suspend fun getLordaVia(@Path("loadId") loadId: Int): LordaViaResponse

    @GET("loads/{loadId}/documents")
    suspend fun getLoadDocuments(@Path("loadId") loadId: Int): LoadDocumentsResponse

    @GET("stops/active")
    suspend fun getActiveStop(): ActiveStopResponse

    /**
     * Sends a status body to the fixed stops/active path, while updateActiveStop below picks the
     * load only through its path.
     */
    @PUT("stops/active")
    suspend fun updateActiveStatus(@Body body: UpdateActiveStatusRequestBody): BaseResponse<Any>

    @PUT("loads/{loadId}/active")
    suspend fun updateActiveStop(@Path("loadId") loadId: Int): BaseResponse<Any>

    @GET("stops/{stopId}")
    suspend fun getStopDetails(@Path("stopId") stopId: Int): StopDetailsResponse

    /**
     * Arrival and departure both use PUT, each with its own body type and path.
     */
    @PUT("stops/arrival")
    suspend fun updateArrivalTime(@Body body: UpdateArrivalTimeRequestBody): BaseResponse<Any>

    @PUT("stops/departure")
    suspend fun updateDepartureTime(@Body body: UpdateDepartureTimeRequestBody): BaseResponse<Any>

    @GET("stops/{stopId}/documents")
    suspend fun getStopDocuments(@Path("stopId") stopId: Int): DocumentsResponse

    @GET("documents/{documentId}")
    suspend fun getDocumentDetails(@Path("documentId") documentId: Int): DocumentDetailsResponse
}
