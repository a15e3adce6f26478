/*
 * Fetches a video's share URL by id through one suspend call, wrapped in ApiResponse.
 */
package mobile.android.tribun.core.repositories.video

import mobile.android.tribun.data.ApiResponse
import mobile.android.tribun.core.data.vod.model.response.URLShareContent

interface VodRepository {
    suspend fun getVideoShareURL(
        id: String
    ): ApiResponse<URLShareContent>
}
