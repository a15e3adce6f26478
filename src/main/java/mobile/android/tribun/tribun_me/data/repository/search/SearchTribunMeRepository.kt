/*
 * Declares the suspend search operations: paging results by keyword or hashtag, plus like and
 * repost actions on a result by xid. Each method declares ApiException.
 */
package mobile.android.tribun.tribun_me.data.repository.search

import mobile.android.tribun.tribun_me.data.response.search.SearchTribunMeResponse
import mobile.android.tribun.tribun_me.data.service.ApiException

interface SearchTribunMeRepository {
    /**
     * All filters default to null and sortBy to "latest", so a call with no arguments is legal at
     * compile time.
     */
    @Throws(ApiException::class)
    suspend fun getSearchTribunMe(
        keyword: String? = null,
        cursor: String? = null,
        hashtagName: String? = null,
        sortBy: String = "latest",
        limit: Int? = null
    ): SearchTribunMeResponse

    @Throws(ApiException::class)
    suspend fun loadMoreSearchTribunMe(
        keyword: String? = null,
        cursor: String? = null,
        hashtagName: String? = null,
        sortBy: String = "latest",
        limit: Int? = null
    ): SearchTribunMeResponse

    @Throws(ApiException::class)
    suspend fun likeDislike(xid: String): Boolean
    @Throws(ApiException::class)
    suspend fun reposted(xid: String): Boolean
}
