/*
 * Holds the arguments of one comment post or reply. When invoked, it sends them through the
 * repository's ssoApi.actionComment and returns the raw Retrofit response.
 */
package mobile.android.tribun.repositories

import mobile.android.tribun.core.data.comment.model.ActionCommentResponse
import retrofit2.Response

internal class PostCommentRequest(
    private val repository: CommentRepositoryImpl,
    private val base64Token: String,
    private val loginWith: String,
    private val urlPage: String,
    private val comment: String,
    private val method: String,
    private val replyCommentId: String
) {
    /**
     * Every call adds the literal "mobile_apps" as the last argument, and callers cannot change
     * it.
     */
    suspend operator fun invoke(): Response<ActionCommentResponse> =
        repository.ssoApi.actionComment(base64Token, loginWith, urlPage, comment, method, replyCommentId, "mobile_apps")
}
