/*
 * Declares suspend calls for a post and its comments: fetching the post by xid, paging its
 * comments with skip and limit, adding a comment, replying under a parent comment, and liking or
 * unliking. Write calls return a Boolean, and failures surface as ApiException.
 */
package mobile.android.tribun.tribun_me.data.repository.comment

import mobile.android.tribun.tribun_me.data.response.comment.CommentResponse
import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.data.service.ApiException

interface CommentRepository {
    @Throws(ApiException::class)
    suspend fun getDetailPost(xid: String): Post
    @Throws(ApiException::class)
    suspend fun getListComment(
        xid: String,
        skip: Int,
        limit: Int
    ): CommentResponse
    @Throws(ApiException::class)
    suspend fun addComment(postXid: String, comment: String): Boolean
    @Throws(ApiException::class)
    suspend fun replyComment(postXid: String, parentCommentXid: String, comment: String): Boolean
    @Throws(ApiException::class)
    suspend fun likeUnlikeComment(xid: String, commentXid: String): Boolean
}
