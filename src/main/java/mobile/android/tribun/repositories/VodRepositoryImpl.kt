/*
 * Requests a share URL for a video item by id and times the call with a Firebase Performance
 * trace. The call runs through the inherited apiRequest helper, and its ApiResponse is returned
 * unchanged.
 */
package mobile.android.tribun.repositories

import com.google.firebase.perf.metrics.Trace

import javax.inject.Inject

import mobile.android.tribun.data.ApiResponse
import mobile.android.tribun.core.data.vod.model.response.URLShareContent
import mobile.android.tribun.core.repositories.video.VodRepository
import mobile.android.tribun.services.NBSxDorvanoApi
import mobile.android.tribun.services.SafeApiRequest

class VodRepositoryImpl @Inject constructor(
    private val nbsxDorvanoApi: NBSxDorvanoApi,
) : SafeApiRequest(), VodRepository {

    companion object {
        /**
         * Name under which the timing of share-URL requests is reported.
         */
        const val TASK_VOD_SHARE_URL = "task_vod_share_url"
    }


    override suspend fun getVideoShareURL(id: String) : ApiResponse<URLShareContent> {
        // A new trace is created on every call, so overlapping requests are timed separately.
        val trace = Trace.create(TASK_VOD_SHARE_URL)
        trace.start()
        // The trace is stopped whether the request succeeds or throws.
        try {
            return apiRequest {
                nbsxDorvanoApi.shareVodContent(id)
            }
        } finally {
            trace.stop()
        }
    }

}
