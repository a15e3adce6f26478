/*
 * Implements post sharing by calling the injected service inside the inherited apiRequest wrapper,
 * while a Firebase Performance trace times the call.
 */
package mobile.android.tribun.tribun_me.data.repository.share

import com.google.firebase.perf.metrics.Trace

import javax.inject.Inject

import mobile.android.tribun.tribun_me.data.response.share.SharePostResponse
import mobile.android.tribun.tribun_me.data.service.ApiException
import mobile.android.tribun.tribun_me.data.service.TribunMeSafeRequest
import mobile.android.tribun.tribun_me.data.service.TribunMeService

class SharePostRepositoryImpl @Inject constructor(
    private val service: TribunMeService
) : TribunMeSafeRequest(),
    SharePostRepository {

    @Throws(ApiException::class)
    override suspend fun sharePost(xid: String) : SharePostResponse {
        val trace = Trace.create("SHARE_POST")
        trace.start()
        return try {
            apiRequest {
                service.sharePost(xid)
            }
        } finally {
            // Stopping the trace in finally ends it even when the request throws, so failed calls
            // are still timed and no trace is left open.
            trace.stop()
        }
    }
}
