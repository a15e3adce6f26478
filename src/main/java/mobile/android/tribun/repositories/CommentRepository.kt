package mobile.android.tribun.repositories

import androidx.paging.PagingData
import androidx.work.WorkInfo
import kotlinx.coroutines.flow.Flow
import mobile.android.tribun.model.CommentResponse
import mobile.android.tribun.model.Komentar

/**
 * Definition about what the repository can do to supply the data.
 * The implementation of the repository can rely on one or multiple data sources
 * such as using a remote service, a local cache or both.
 */
interface CommentRepository {
    fun getOutputWorkInfo(): Flow<WorkInfo>
    /**
     * Streams comments for one page URL as paged data, while getComments fetches one explicit page
     * with a given limit.
     */
    fun getCommentPaging(urlPage: String): Flow<PagingData<Komentar>>
    suspend fun getComments(urlPage: String, page: Int, limit: Int): CommentResponse

    suspend fun postComment(loginWith: String, urlPage: String, comment: String, token: String, replyCommentId: String?): CommentResponse
    suspend fun editAndReplyComment(loginWith: String, urlPage: String, comment: String, token: String, commentId: String,method:String): CommentResponse
    /**
     * Parameter order differs from postComment, with token first, so positional calls cannot be
     * copied between them.
     */
    suspend fun delComment(token: String, urlPage: String, loginWith: String, commentId: String,comment: String): CommentResponse
}
