/*
 * Declares the Retrofit endpoint that fetches one video's details by id and returns the raw
 * Response wrapping an ApiResponse of VideoDetailData.
 */
package mobile.android.tribun.core.data.vod.remote

import mobile.android.tribun.data.ApiResponse
import mobile.android.tribun.core.data.vod.model.response.VideoDetailData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface VodApiClient {
    @GET("video/detail/{id}")
    suspend fun getVideoDetail(
        @Path("id") id: String
    ): Response<ApiResponse<VideoDetailData>>
}
