/*
 * Declares the suspend feed operations: fetching and paging feed items, acting on one item by its
 * xid, and paging recommendations by skip and limit. Every method declares ApiException via
 * @Throws.
 */
package mobile.android.tribun.tribun_me.data.repository.feeds

import mobile.android.tribun.tribun_me.data.response.feeds.FeedResponse
import mobile.android.tribun.tribun_me.data.response.feeds.RecommendationFigureData
import mobile.android.tribun.tribun_me.data.service.ApiException

interface FeedsRepository {
    /**
     * Overriding implementations inherit these defaults (null cursor, null limit and "latest") and
     * Kotlin forbids restating them in the override.
     */
    @Throws(ApiException::class)
    suspend fun getFeeds(
        filterCursorId: String? = null,
        limit: Int? = null,
        sortBy: String = "latest"
    ): FeedResponse

    @Throws(ApiException::class)
    suspend fun loadMoreFeeds(
        filterCursorId: String? = null,
        limit: Int? = null,
        sortBy: String = "latest"
    ): FeedResponse

    @Throws(ApiException::class)
    suspend fun likeDislike(xid: String): Boolean
    @Throws(ApiException::class)
    suspend fun reposted(xid: String): Boolean
    @Throws(ApiException::class)
    suspend fun deleteFeeds(xid: String): Boolean
    @Throws(ApiException::class)
    suspend fun followUnFollow(xid: String): Boolean
    /**
     * Pages by offset through skip and limit, unlike the cursor-based feed calls above.
     */
    @Throws(ApiException::class)
    suspend fun getRecommendationList(skip: Int, limit: Int): RecommendationFigureData
}
