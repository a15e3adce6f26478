/*
 * Captures the arguments of one comments fetch so it can run later. Invoking it calls the
 * repository's ssoApi.getComments.
 */
package mobile.android.tribun.repositories

import mobile.android.tribun.core.data.comment.model.CommentResponse
import retrofit2.Response

internal class CommentsRequest(
    private val repository: CommentRepositoryImpl,
    private val urlPage: String,
    private val limit: Int,
    private val page: Int,
    private val base64Token: String
) {
    suspend operator fun invoke(): Response<CommentResponse> =
        repository.ssoApi.getComments(urlPage, limit, page, true, base64Token)
}
