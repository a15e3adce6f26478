/*
 * Defers posting a CommentX as a map of string fields. Invoking it sends the map unchanged through
 * the repository's newDorvaNoApi.postCommentX.
 */
package mobile.android.tribun.repositories

import mobile.android.tribun.core.data.commentx.CommentXPostResponse
import retrofit2.Response

internal class PostCommentXRequest(
    private val repository: CommentRepositoryImpl,
    private val fields: Map<String, String>
) {
    suspend operator fun invoke(): Response<CommentXPostResponse> =
        repository.newDorvaNoApi.postCommentX(fields)
}
