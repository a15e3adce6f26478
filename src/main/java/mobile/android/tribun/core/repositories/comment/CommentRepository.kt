/*
 * Declares the comment operations in two families. The older API addresses a thread by its page
 * URL and returns Komentar items either as a PagingData Flow or one CommentResponse page at a
 * time. It posts, edits, deletes and likes with string method and type selectors. The X API
 * addresses a thread by site and numeric id, with matching video calls keyed by type and xid.
 */
package mobile.android.tribun.core.repositories.comment

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import mobile.android.tribun.core.data.comment.model.ActionCommentResponse
import mobile.android.tribun.core.data.comment.model.CommentResponse
import mobile.android.tribun.core.data.comment.model.Komentar
import mobile.android.tribun.core.data.comment.model.Like
import mobile.android.tribun.core.data.commentx.CommentX
import mobile.android.tribun.core.data.commentx.CommentXPostResponse
import mobile.android.tribun.core.data.commentx.LikeDislikeReplyX
import mobile.android.tribun.core.data.commentx.LikeDislikeX
import mobile.android.tribun.core.data.commentx.ReplyCommentXResponse
import mobile.android.tribun.core.data.commentx.ReplyXListResponse
import mobile.android.tribun.data.ApiResponse

interface CommentRepository {
    fun getCommentPaging(urlPage: String): Flow<PagingData<Komentar>>

    /**
     * method defaults to "comment", but replyCommentId has no default, so every call must supply
     * one.
     */
    suspend fun postComment(urlPage: String, comment: String, method: String = "comment", replyCommentId: String): ActionCommentResponse

    suspend fun delComment(token: String, urlPage: String, loginWith: String, commentId: String, comment: String): ActionCommentResponse

    /**
     * Edit and reply share this call and are told apart by method; unlike postComment and
     * delComment, its result may be null.
     */
    suspend fun editAndReplyComment(loginWith: String, urlPage: String, comment: String, token: String, commentId: String, method: String): ActionCommentResponse?

    suspend fun likeAndDislike(urlPage: String, commentId: String, method: String, isParent: String, type: String): Like?

    suspend fun isLoggedIn(): Boolean

    suspend fun getComments(urlPage: String, page: Int, limit: Int): CommentResponse

    /**
     * It suspends yet returns a Flow, so it must be called inside a coroutine before the pages can
     * be collected.
     */
    suspend fun getCommentXPaging(site: String, id: Long): Flow<PagingData<CommentX>>

    suspend fun postCommentX(
        site: String,
        id: String,
        comment: String,
        urlPath: String
    ): CommentXPostResponse

    suspend fun likeDislikeX(commentId: String, likeDislike: Int): LikeDislikeX

    suspend fun replyCommentX(commentId: String, comment: String): ReplyCommentXResponse

    suspend fun getReplyXList(
        commentId: String,
        replyCommentId: String,
        limit: Int
    ): ReplyXListResponse

    suspend fun likeDislikeReplyX(replyCommentId: String, likeDislike: Int): LikeDislikeReplyX


    /**
     * One-shot list fetch beside getCommentXPaging; page and limit may be null.
     */
    suspend fun getListCommentX(
        site: String,
        id: Long,
        page: Int?,
        limit: Int?
    ): ApiResponse<List<CommentX>>

    //VOD
    suspend fun getListCommentVideoX(
        type: String,
        xid: String,
        page: Int?,
        limit: Int?,
        sort: String
    ): ApiResponse<List<CommentX>>

    /**
     * Video counterpart of postCommentX, with the thread chosen by videoType and xid instead of
     * site and id.
     */
    suspend fun postCommentVideoX(
        videoType: String,
        xid: String,
        comment: String,
        domainPath: String
    ): CommentXPostResponse

    suspend fun likeDislikeCommentVideoX(commentId: String, likeDislike: Int): LikeDislikeX

    suspend fun likeDislikeReplyVideoX(replyCommentId: String, likeDislike: Int): LikeDislikeReplyX

    suspend fun replyCommentVideoX(videoCommentId: String, comment: String): ReplyCommentXResponse

    suspend fun getReplyVideoXList(
        commentId: String,
        replyCommentId: String,
        limit: Int
    ): ReplyXListResponse
}
