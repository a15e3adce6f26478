/*
 * Declares the Retrofit endpoint that posts a tracker payload for one account and returns the raw
 * HTTP Response wrapping an ApiResponse of OvalResponse.
 */
package mobile.android.tribun.data.ovaltracker.remote

import mobile.android.tribun.data.ApiResponse
import mobile.android.tribun.data.ovaltracker.model.OvalResponse
import mobile.android.tribun.data.ovaltracker.model.OvalTrackerPayload
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface OvalTrackerApi {
    /**
     * The leading slash makes the path absolute, so it replaces any path segment in the Retrofit
     * base URL.
     */
    @POST("/{accountId}/v1/app-tracker")
    suspend fun ovalTrackerPOST(
        @Path("accountId") accountId: String,
        @Body request : OvalTrackerPayload
    ): Response<ApiResponse<OvalResponse>>
}
