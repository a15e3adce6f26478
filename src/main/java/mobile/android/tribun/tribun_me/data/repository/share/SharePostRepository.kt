/*
 * Declares the contract for sharing one post, identified by xid, and getting back a
 * SharePostResponse.
 */
package mobile.android.tribun.tribun_me.data.repository.share

import mobile.android.tribun.tribun_me.data.response.share.SharePostResponse
import mobile.android.tribun.tribun_me.data.service.ApiException

interface SharePostRepository {
    @Throws(ApiException::class)
    suspend fun sharePost(xid: String): SharePostResponse
}
