/*
 * Implements the comment repository by turning each call into one request against ssoApi for
 * classic comments or newDorvaNoApi for X and video X comments, each run through apiRequest from
 * SafeApiRequest. Session data comes from userPreference: the stored login token and login
 * provider feed the ssoApi calls, while getUserId picks the user id sent with the newDorvaNoApi
 * calls. Every one-shot request keeps the same order: create a named trace, start it, run
 * apiRequest inside try, then stop the trace in finally. The two paging methods only build Pager
 * flows, whose sources load pages on demand and are not traced here.
 */
package mobile.android.tribun.repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.google.firebase.perf.metrics.Trace

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

import mobile.android.tribun.core.data.comment.model.ActionCommentResponse
import mobile.android.tribun.core.data.comment.model.CommentResponse
import mobile.android.tribun.core.data.comment.model.Like
import mobile.android.tribun.core.data.commentx.CommentXPostResponse
import mobile.android.tribun.core.data.commentx.LikeDislikeReplyX
import mobile.android.tribun.core.data.commentx.LikeDislikeX
import mobile.android.tribun.core.data.commentx.ReplyCommentXResponse
import mobile.android.tribun.core.data.commentx.ReplyXListResponse
import mobile.android.tribun.data.ApiResponse
import mobile.android.tribun.core.repositories.comment.CommentRepository
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.data.auth.remote.SSOApi
import mobile.android.tribun.model.remote.CommentPagingSource
import mobile.android.tribun.model.remote.CommentXPagingSource
import mobile.android.tribun.services.NewDorvaNoApi
import mobile.android.tribun.services.SafeApiRequest
import mobile.android.tribun.shared.common.utils.CryptoUtils

/**
 * Backs the comment screens with two services: ssoApi for classic comments and newDorvaNoApi for
 * the X and video X variants. Every request is timed with a Firebase Performance trace that is
 * stopped in a finally block, so a request that throws still ends its trace.
 */
class CommentRepositoryImpl @Inject constructor(
    internal val newDorvaNoApi: NewDorvaNoApi,
    internal val ssoApi: SSOApi,
    private val userPreference: UserPreference
) : SafeApiRequest(), CommentRepository {

        /**
         * Reads no session data. Each time the paging library needs a new generation, the factory
         * builds a fresh CommentPagingSource over the same urlPage. Pages hold 20 items, and every
         * other PagingConfig setting keeps its library default.
         */
        override fun getCommentPaging(urlPage: String) = Pager(
            config = PagingConfig(20),
            pagingSourceFactory = { CommentPagingSource(ssoApi, urlPage) }
        ).flow

        override suspend fun postComment(
            urlPage: String,
            comment: String,
            method: String,
            replyCommentId: String
        ): ActionCommentResponse {
            // A missing token becomes an empty string and a missing provider becomes "kompasid",
            // so the request is still sent when no session is stored.
            val token = loginToken() ?: ""
            val loginWith = loginWith() ?: "kompasid"
            // The stored token is sent through encodeToBase64. editAndReplyComment and delComment
            // instead receive the token as an argument and pass it through encodeString.
            val encodedToken = CryptoUtils.encodeToBase64(token)
            // Both preference reads above run before the trace starts, so their time is not
            // counted in it. In getComments the token read sits inside the try and is timed.
            val trace = Trace.create(TASK_COMMENT_POST)
            trace.start()
            return try {
                apiRequest {
                    ssoApi.actionComment(
                        token = encodedToken,
                        loginwith = loginWith,
                        xmlPath = urlPage,
                        comments = comment,
                        method = method,
                        commentId = replyCommentId,
                        type = "mobile_apps"
                    )
                }
            } finally {
                trace.stop()
            }

        }

        /**
         * Unlike postComment, the caller supplies token and loginWith, so no preference is read
         * here. The same actionComment endpoint serves postComment and delComment, and method is
         * what tells the actions apart.
         */
        override suspend fun editAndReplyComment(
            loginWith: String,
            urlPage: String,
            comment: String,
            token: String,
            commentId: String,
            method: String
        ): ActionCommentResponse {
            val encoded = CryptoUtils.encodeString(token)
            val trace = Trace.create(TASK_COMMENT_EDIT)
            trace.start()
            return try {
                apiRequest {
                    ssoApi.actionComment(
                        token = encoded,
                        loginwith = loginWith,
                        xmlPath = urlPage,
                        comments = comment,
                        method = method,
                        commentId = commentId,
                        type = "mobile_apps"
                    )
                }
            } finally {
                trace.stop()
            }
        }

        /**
         * Takes only the first value the stored token flow emits and then stops collecting. The
         * result is null if the flow completes without emitting, which callers turn into an empty
         * string.
         */
        private suspend fun loginToken() = userPreference.flowToken.firstOrNull()

        /**
         * Same first-value read as loginToken, for the login provider. Callers fall back to
         * "kompasid" when it gives null.
         */
        private suspend fun loginWith() = userPreference.flowLoginWith.firstOrNull()
        /**
         * Session handling matches postComment: an empty-token fallback, a "kompasid" provider
         * fallback and a Base64 token.
         */
        override suspend fun likeAndDislike(
            urlPage: String,
            commentId: String,
            method: String,
            isParent: String,
            type: String
        ): Like {
            val token = loginToken() ?: ""
            val loginWith = loginWith() ?: "kompasid"
            val encodedToken = CryptoUtils.encodeToBase64(token)
            val trace = Trace.create(TASK_LIKE_DISLIKE)
            trace.start()
            return try {
                apiRequest {
                    // Arguments are positional, so they must follow actionLikeAndDislike's own
                    // parameter order. Note that type comes before isParent there, the reverse of
                    // this method's parameter order.
                    ssoApi.actionLikeAndDislike(encodedToken, loginWith, urlPage, method, commentId, type, isParent)
                }
            } finally {
                trace.stop()
            }
        }

        /**
         * The user counts as logged in only when the session flow emits a stored (non-empty)
         * session. An empty flow reads as logged out.
         */
        override suspend fun isLoggedIn(): Boolean {
            val userPref = userPreference.flowSessionUser.firstOrNull()
            // The flow gives an empty list, never null, while no session is stored.
            return !userPref.isNullOrEmpty()
        }

        /**
         * Sends page as pst and always asks for JSON. The token is read and encoded inside the
         * try, so that read is timed, and the trace still stops if the read throws.
         */
        override suspend fun getComments(
            urlPage: String,
            page: Int,
            limit: Int
        ): CommentResponse {
            val trace = Trace.create(TASK_COMMENT_GET)
            trace.start()
            return try {
                val token = loginToken() ?: ""
                val encodedToken = CryptoUtils.encodeToBase64(token)
                apiRequest {
                    ssoApi.getComments(
                        urlpage = urlPage,
                        limit = limit,
                        pst = page,
                        json = true,
                        token = encodedToken
                    )
                }
            } finally {
                trace.stop()
            }

        }

        // ---- KompasDorvaNo ----

        override suspend fun getListCommentX(
            site: String,
            id: Long,
            page: Int?,
            limit: Int?
        ): ApiResponse<List<mobile.android.tribun.core.data.commentx.CommentX>> {
            // When page or limit is null, the request falls back to page 1 with 20 items. The user
            // id is looked up inside the block handed to apiRequest rather than before the call.
            val trace = Trace.create(TASK_COMMENT_GET)
            trace.start()
            return try {
                apiRequest {
                    val userId = getUserId()
                    newDorvaNoApi.getListComment(
                        site = site,
                        id = id,
                        page = page ?: 1,
                        limit = limit ?: 20,
                        userId = userId
                    )
                }
            } finally {
                trace.stop()
            }
        }

        override suspend fun postCommentX(
            site: String,
            id: String,
            comment: String,
            urlPath: String
        ): CommentXPostResponse {
            val trace = Trace.create(TASK_COMMENT_POST)
            trace.start()
            return try {
                // The comment goes as a map of form fields rather than named parameters, so these
                // keys are the wire names, and renaming one changes what the server receives.
                // Unlike the other X calls, getUserId runs here before apiRequest, inside the
                // timed try.
                val fields = mapOf(
                    "user_id" to getUserId(),
                    "site" to site,
                    "id" to id,
                    "comment" to comment,
                    "url_path" to urlPath
                )
                apiRequest {
                    newDorvaNoApi.postCommentX(fields)
                }
            } finally {
                trace.stop()
            }
        }

        override suspend fun likeDislikeX(
            commentId: String,
            likeDislike: Int
        ): LikeDislikeX {
            // likeDislike is passed through unchanged as an Int, and no range check is made on it
            // here.
            val trace = Trace.create(TASK_LIKE_DISLIKE)
            trace.start()
            return try {
                apiRequest {
                    val userId = getUserId()
                    newDorvaNoApi.likeDislikeCommentX(
                        userId = userId,
                        commentId = commentId,
                        likeDislike = likeDislike
                    )
                }
            } finally {
                trace.stop()
            }
        }

        override suspend fun replyCommentX(
            commentId: String,
            comment: String
        ): ReplyCommentXResponse {
            // A reply is tied to its parent by commentId alone. Site, article id and url path are
            // not sent, unlike postCommentX.
            val trace = Trace.create(TASK_REPLY_COMMENT)
            trace.start()
            return try {
                apiRequest {
                    val userId = getUserId()
                    newDorvaNoApi.replyCommentX(
                        userId = userId,
                        commentId = commentId,
                        comment = comment
                    )
                }
            } finally {
                trace.stop()
            }
        }

        override suspend fun likeDislikeReplyX(
            replyCommentId: String,
            likeDislike: Int
        ): LikeDislikeReplyX {
            // Targets a reply by its own id. It shares the TASK_LIKE_DISLIKE trace name with the
            // other like calls, so the trace does not tell comment likes and reply likes apart.
            val trace = Trace.create(TASK_LIKE_DISLIKE)
            trace.start()
            return try {
                apiRequest {
                    val userId = getUserId()
                    newDorvaNoApi.likeDislikeReplyX(
                        userId = userId,
                        replyCommentId = replyCommentId,
                        likeDislike = likeDislike
                    )
                }
            } finally {
                trace.stop()
            }
        }

        override suspend fun getReplyXList(
            commentId: String,
            replyCommentId: String,
            limit: Int
        ): ReplyXListResponse {
            // No defaults are applied, unlike getListCommentX, so replyCommentId and limit reach
            // getListReplyX exactly as given.
            val trace = Trace.create(TASK_LIST_REPLY)
            trace.start()
            return try {
                apiRequest {
                    val userId = getUserId()
                    newDorvaNoApi.getListReplyX(
                        commentId = commentId,
                        replyCommentId = replyCommentId,
                        limit = limit,
                        userId = userId
                    )
                }
            } finally {
                trace.stop()
            }
        }

        override suspend fun getCommentXPaging(
            site: String,
            id: Long
        ): Flow<PagingData<mobile.android.tribun.core.data.commentx.CommentX>> {
            // The token is read and encoded once, when the Pager is built. The factory captures
            // that value, so every CommentXPagingSource made for this flow, including those built
            // after an invalidation, keeps that token even if the stored one changes later. The
            // first load and later pages both hold 10 items.
            val token = loginToken() ?: ""
            val encodedToken = CryptoUtils.encodeToBase64(token)
            return Pager(
                config = PagingConfig(pageSize = 10, initialLoadSize = 10),
                pagingSourceFactory = { CommentXPagingSource(newDorvaNoApi, site, id, encodedToken) }
            ).flow
        }

        // ---- Video Comment X ----

        override suspend fun getListCommentVideoX(
            type: String,
            xid: String,
            page: Int?,
            limit: Int?,
            sort: String
        ): ApiResponse<List<mobile.android.tribun.core.data.commentx.CommentX>> {
            // When page or limit is null, the request falls back to page 1 with 20 items, as in
            // getListCommentX. The user id is read inside the apiRequest block.
            val trace = Trace.create(TASK_COMMENT_GET)
            trace.start()
            return try {
                apiRequest {
                    val userId = getUserId()
                    newDorvaNoApi.getListCommentVideoX(
                        type = type,
                        xid = xid,
                        page = page ?: 1,
                        limit = limit ?: 20,
                        sort = sort ?: "terbaru",
                        userId = userId
                    )
                }
            } finally {
                trace.stop()
            }
        }

        override suspend fun postCommentVideoX(
            videoType: String,
            xid: String,
            comment: String,
            domainPath: String
        ): CommentXPostResponse {
            // Unlike postCommentX, the fields go as named parameters, and the user id is read
            // inside the apiRequest block.
            val trace = Trace.create(TASK_COMMENT_POST)
            trace.start()
            return try {
                apiRequest {
                    val userId = getUserId()
                    newDorvaNoApi.postCommentVideoX(
                        userId = userId,
                        videoType = videoType,
                        xid = xid,
                        comment = comment,
                        domainPath = domainPath
                    )
                }
            } finally {
                trace.stop()
            }
        }

        override suspend fun likeDislikeCommentVideoX(
            commentId: String,
            likeDislike: Int
        ): LikeDislikeX {
            // Same as likeDislikeX but against the video endpoint, with the same trace name and
            // the same unchecked likeDislike value.
            val trace = Trace.create(TASK_LIKE_DISLIKE)
            trace.start()
            return try {
                apiRequest {
                    val userId = getUserId()
                    newDorvaNoApi.likeDislikeCommentVideoX(
                        userId = userId,
                        commentId = commentId,
                        likeDislike = likeDislike
                    )
                }
            } finally {
                trace.stop()
            }
        }

        override suspend fun replyCommentVideoX(
            videoCommentId: String,
            comment: String
        ): ReplyCommentXResponse {
            // Video counterpart of replyCommentX: the reply is tied to its parent only through
            // videoCommentId.
            val trace = Trace.create(TASK_REPLY_COMMENT)
            trace.start()
            return try {
                apiRequest {
                    val userId = getUserId()
                    newDorvaNoApi.replyCommentVideoX(
                        userId = userId,
                        videoCommentId = videoCommentId,
                        comment = comment
                    )
                }
            } finally {
                trace.stop()
            }
        }

        override suspend fun likeDislikeReplyVideoX(
            replyCommentId: String,
            likeDislike: Int
        ): LikeDislikeReplyX {
            // Video counterpart of likeDislikeReplyX. It is also counted under TASK_LIKE_DISLIKE.
            val trace = Trace.create(TASK_LIKE_DISLIKE)
            trace.start()
            return try {
                apiRequest {
                    val userId = getUserId()
                    newDorvaNoApi.likeDislikeReplyVideoX(
                        userId = userId,
                        replyCommentId = replyCommentId,
                        likeDislike = likeDislike
                    )
                }
            } finally {
                trace.stop()
            }
        }

        override suspend fun getReplyVideoXList(
            commentId: String,
            replyCommentId: String,
            limit: Int
        ): ReplyXListResponse {
            // Video counterpart of getReplyXList. limit and replyCommentId are forwarded with no
            // defaults.
            val trace = Trace.create(TASK_LIST_REPLY)
            trace.start()
            return try {
                apiRequest {
                    val userId = getUserId()
                    newDorvaNoApi.getListReplyVideoX(
                        commentId = commentId,
                        replyCommentId = replyCommentId,
                        limit = limit,
                        userId = userId
                    )
                }
            } finally {
                trace.stop()
            }
        }

        override suspend fun delComment(
            token: String,
            urlPage: String,
            loginWith: String,
            commentId: String,
            comment: String
        ): ActionCommentResponse {
            // Deletion reuses actionComment with method fixed to "remove-comment" and an empty
            // comments field. The caller's token is encoded with encodeString, as in
            // editAndReplyComment.
            val encoded = CryptoUtils.encodeString(token)
            val trace = Trace.create(TASK_COMMENT_DELETE)
            trace.start()
            return try {
                apiRequest {
                    ssoApi.actionComment(
                        token = encoded,
                        loginwith = loginWith,
                        xmlPath = urlPage,
                        comments = "",
                        method = "remove-comment",
                        commentId = commentId,
                        type = "mobile_apps"
                    )
                }
            } finally {
                trace.stop()
            }
        }

        /**
         * Returns the first non-blank id in the order tribunId, mykompasId, oldMykompasId, and an
         * empty string when no user is stored or all three are blank. Example: tribunId " " and
         * mykompasId "42" give "42", because the blank tribunId is skipped.
         */
        private suspend fun getUserId(): String {
            val user = userPreference.readUser().firstOrNull()
            return user?.tribunId?.takeIf { it.isNotBlank() }
                ?: user?.mykompasId?.takeIf { it.isNotBlank() }
                ?: user?.oldMykompasId?.takeIf { it.isNotBlank() }
                ?: ""
        }

        /**
         * Trace names, several of them shared across methods. TASK_COMMENT_GET covers getComments,
         * getListCommentX and getListCommentVideoX. TASK_COMMENT_POST covers the three post calls,
         * and TASK_LIKE_DISLIKE covers all five like calls. Changing a value changes the name the
         * trace is reported under.
         */
        companion object {
            const val TASK_COMMENT_GET = "task_comment_get"
            const val TASK_COMMENT_POST = "task_comment_post"
            const val TASK_COMMENT_EDIT = "task_comment_edit"
            const val TASK_COMMENT_DELETE = "task_comment_delete"
            const val TASK_LIKE_DISLIKE = "task_like_dislike"
            const val TASK_REPLY_COMMENT = "task_reply_comment"
            const val TASK_LIST_REPLY = "task_list_reply"
        }

    }
