/*
 * Wraps TribunMeService calls for the feed, recommendation figures and per-post actions (like,
 * repost, delete, follow) in Firebase Performance custom traces. Each method creates and starts a
 * named trace, runs the service call through the inherited apiRequest or apiRequestNoData helper,
 * and stops the trace in a finally block. That way the trace ends whether the call returns or
 * throws ApiException. The methods share no state beyond the injected service.
 */
package mobile.android.tribun.tribun_me.data.repository.feeds

import com.google.firebase.perf.metrics.Trace
import javax.inject.Inject
import mobile.android.tribun.tribun_me.data.response.feeds.FeedResponse
import mobile.android.tribun.tribun_me.data.response.feeds.RecommendationFigureData
import mobile.android.tribun.tribun_me.data.service.ApiException
import mobile.android.tribun.tribun_me.data.service.TribunMeSafeRequest
import mobile.android.tribun.tribun_me.data.service.TribunMeService

class FeedsRepositoryImpl @Inject constructor(
    private val service: TribunMeService
) : TribunMeSafeRequest(), FeedsRepository {

    companion object {
        /**
         * Trace name used by getRecommendationList; the other methods pass inline string literals.
         */
        const val RECOMMENDATION_FIGURE = "RECOMMENDATION_FIGURE"
    }

    @Throws(ApiException::class)
    override suspend fun getFeeds(
        filterCursorId: String?,
        limit: Int?,
        sortBy: String
    ): FeedResponse {
        val trace = Trace.create("FEEDS")
        trace.start()

        // Returning inside try still runs finally after apiRequest finishes, so the trace spans
        // the whole suspending call, including time spent suspended.
        try {
            return apiRequest { service.getFeeds(filterCursorId,limit, sortBy) }
        } finally {
            trace.stop()
        }
    }
    /**
     * Makes the same service.getFeeds call as getFeeds; only the trace name differs, so load-more
     * timings are reported apart from the first page.
     */
    @Throws(ApiException::class)
    override suspend fun loadMoreFeeds(
        filterCursorId: String?,
        limit: Int?,
        sortBy: String
    ): FeedResponse {
        val trace = Trace.create("LOAD_MORE_FEEDS")
        trace.start()

        try {
            return apiRequest { service.getFeeds(filterCursorId,limit, sortBy) }
        } finally {
            trace.stop()
        }
    }
    @Throws(ApiException::class)
    override suspend fun getRecommendationList(skip: Int, limit: Int): RecommendationFigureData {
        val trace = Trace.create(RECOMMENDATION_FIGURE)
        trace.start()
        try {
            return apiRequest { service.getRecommendationList(skip, limit) }
        } finally {
            trace.stop()
        }
    }

    /**
     * The result comes from apiRequestNoData rather than apiRequest, so callers get only a
     * Boolean, not a response object.
     */
    @Throws(ApiException::class)
    override suspend fun likeDislike(xid: String): Boolean {
        val trace = Trace.create("LIKE_DISLIKE_POST")
        trace.start()
        try {
            return apiRequestNoData { service.likeDislike(xid) }
        } finally {
            trace.stop()
        }
    }

    @Throws(ApiException::class)
    override suspend fun reposted(xid: String): Boolean {
        val trace = Trace.create("REPOSTED")
        trace.start()
        try {
            return apiRequestNoData { service.reposted(xid) }
        } finally {
            trace.stop()
        }
    }

    @Throws(ApiException::class)
    override suspend fun deleteFeeds(xid: String): Boolean {
        val trace = Trace.create("DELETE_FEEDS")
        trace.start()
        try {
            return apiRequestNoData { service.deleteFeeds(xid) }
        } finally {
            trace.stop()
        }
    }

    @Throws(ApiException::class)
    override suspend fun followUnFollow(xid: String): Boolean {
        val trace = Trace.create("FOLLOW_UNFOLLOW")
        trace.start()
        try {
            return apiRequestNoData { service.followUnFollow(xid) }
        } finally {
            trace.stop()
        }
    }

}
