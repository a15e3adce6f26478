/*
 * Implements the three list lookups by passing xid, skip and limit unchanged to the injected
 * service. Each call runs inside the apiRequest wrapper inherited from TribunMeSafeRequest. Each
 * call also has its own Firebase Performance trace, which is started before the request and
 * stopped in a finally block. The methods share no state besides the service, so they can be
 * called in any order.
 */
package mobile.android.tribun.tribun_me.data.repository.user

import com.google.firebase.perf.metrics.Trace

import javax.inject.Inject

import mobile.android.tribun.tribun_me.data.response.mention.MentionResponse
import mobile.android.tribun.tribun_me.data.response.post.user.UserResponse
import mobile.android.tribun.tribun_me.data.service.ApiException
import mobile.android.tribun.tribun_me.data.service.TribunMeSafeRequest
import mobile.android.tribun.tribun_me.data.service.TribunMeService

class UserRepositoryImpl @Inject constructor(
    private val service: TribunMeService
) : TribunMeSafeRequest(),
    UserRepository {

    companion object {
        const val RECOMMENDATION_FIGURE = "RECOMMENDATION_FIGURE"
    }

    @Throws(ApiException::class)
    override suspend fun getListMentions(xid: String, skip: Int, limit: Int): MentionResponse {
        // Each method uses its own trace name, so mention, like and repost timings are reported
        // separately.
        val trace = Trace.create("LIST_MENTIONS")
        trace.start()
        return try {
            apiRequest {
                service.getListMentions(
                    xid,
                    skip,
                    limit
                )
            }
        } finally {
            // This runs whether apiRequest returns or throws, so the trace is never left running.
            trace.stop()
        }
    }

    @Throws(ApiException::class)
    override suspend fun getListLike(xid: String, skip: Int, limit: Int): UserResponse {
        val trace = Trace.create("LIST_LIKE")
        trace.start()
        return try {
            apiRequest {
                service.getListLike(
                    xid,
                    skip,
                    limit
                )
            }
        } finally {
            trace.stop()
        }
    }

    @Throws(ApiException::class)
    override suspend fun getListRepost(xid: String, skip: Int, limit: Int): UserResponse {
        val trace = Trace.create("LIST_REPOST")
        trace.start()
        return try {
            apiRequest {
                service.getListRepost(
                    xid,
                    skip,
                    limit
                )
            }
        } finally {
            trace.stop()
        }
    }
}
