/*
 * Declares three paged list lookups keyed by xid. One returns a MentionResponse, and the other two
 * return a UserResponse for likes and for reposts.
 */
package mobile.android.tribun.tribun_me.data.repository.user

import mobile.android.tribun.tribun_me.data.response.mention.MentionResponse
import mobile.android.tribun.tribun_me.data.response.post.user.UserResponse
import mobile.android.tribun.tribun_me.data.service.ApiException

interface UserRepository {
    /**
     * Each method declares ApiException, which Java callers must catch or rethrow.
     */
    @Throws(ApiException::class)
    suspend fun getListMentions(xid: String, skip: Int, limit: Int): MentionResponse
    @Throws(ApiException::class)
    suspend fun getListLike(xid: String, skip: Int, limit: Int): UserResponse
    @Throws(ApiException::class)
    suspend fun getListRepost(xid: String, skip: Int, limit: Int): UserResponse
}
