/*
 * Fetches search results and sends like/dislike and repost actions through the injected service,
 * each call timed by its own Firebase Performance custom trace. Every method creates a trace named
 * by a companion constant, starts it, runs the service call inside a request wrapper inherited
 * from TribunMeSafeRequest, and stops the trace in a finally block. Search returns a
 * SearchTribunMeResponse; the two actions return a Boolean.
 */
package mobile.android.tribun.tribun_me.data.repository.search

import com.google.firebase.perf.metrics.Trace

import javax.inject.Inject

import mobile.android.tribun.tribun_me.data.response.search.SearchTribunMeResponse
import mobile.android.tribun.tribun_me.data.service.TribunMeSafeRequest
import mobile.android.tribun.tribun_me.data.service.TribunMeService

class SearchTribunMeRepositoryImpl @Inject constructor(
    private val service: TribunMeService
): SearchTribunMeRepository, TribunMeSafeRequest() {
    /**
     * Trace names reported to Firebase Performance; renaming one starts a separate metric.
     */
    companion object {
        const val GET_SEARCH_TRIBUN_ME = "getSearchTribunMe"
        const val LOAD_MORE_SEARCH_TRIBUN_ME = "loadMoreSearchTribunMe"
        const val LIKE_DISLIKE = "likeDislike"
        const val REPOSTED = "repostedSearch"
    }

    override suspend fun getSearchTribunMe(
        keyword: String?,
        cursor: String?,
        hashtagName: String?,
        sortBy: String,
        limit: Int?
    ): SearchTribunMeResponse {
        val customTrace = Trace.create(GET_SEARCH_TRIBUN_ME)
        customTrace.start()

        try {
            return apiRequest { service.searchTribunMe(keyword, cursor, hashtagName, sortBy, limit) }
        } finally {
            customTrace.stop()
        }
    }

    override suspend fun loadMoreSearchTribunMe(
        keyword: String?,
        cursor: String?,
        hashtagName: String?,
        sortBy: String,
        limit: Int?
    ): SearchTribunMeResponse {
        val customTrace = Trace.create(LOAD_MORE_SEARCH_TRIBUN_ME)
        customTrace.start()

        try {
            // Same endpoint and arguments as getSearchTribunMe; only the trace name differs, so
            // first-page and paging timings are reported separately.
            return apiRequest { service.searchTribunMe(keyword, cursor, hashtagName, sortBy, limit) }
        } finally {
            customTrace.stop()
        }
    }

    override suspend fun likeDislike(xid: String): Boolean {
        val customTrace = Trace.create(LIKE_DISLIKE)
        customTrace.start()

        try {
            // apiRequestNoData gives a Boolean instead of a response body.
            return apiRequestNoData { service.likeDislike(xid) }
        } finally {
            customTrace.stop()
        }
    }

    override suspend fun reposted(xid: String): Boolean {
        val customTrace = Trace.create(REPOSTED)
        customTrace.start()

        try {
            return apiRequestNoData { service.reposted(xid) }
        } finally {
            customTrace.stop()
        }
    }
}
