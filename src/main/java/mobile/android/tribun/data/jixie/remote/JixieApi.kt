/*
 * Retrofit endpoints for Jixie; each suspend call returns the raw Response, so callers must check
 * the HTTP status and the body themselves.
 */
package mobile.android.tribun.data.jixie.remote

import mobile.android.tribun.data.jixie.model.request.JixieRequest
import mobile.android.tribun.data.jixie.model.response.JixieResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface JixieApi {

    @GET("api/newid")
    suspend fun newIdJixie(): Response<JixieResponse>

    /**
     * Posts the request as the call's body.
     */
    @POST("sync/prod")
    suspend fun trackJixie(
        @Body request: JixieRequest?
    ): Response<JixieResponse>

    /**
     * idList is sent as the idlist query parameter.
     */
    @GET("api/idsyncv2")
    suspend fun userSyncJixie(
        @Query("idlist") idList: String?
    ): Response<JixieResponse>
}
