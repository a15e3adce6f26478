/*
 * Holds the arguments of one like or dislike action. When invoked, it passes them in the same
 * order to the repository's ssoApi.actionLikeAndDislike and returns the raw Retrofit response.
 */
package mobile.android.tribun.repositories

import mobile.android.tribun.core.data.comment.model.Like
import retrofit2.Response

internal class LikeAndDislikeRequest(
    private val repository: CommentRepositoryImpl,
    private val base64Token: String,
    private val loginWith: String,
    private val urlPage: String,
    private val method: String,
    private val commentId: String,
    private val type: String,
    private val isParent: String
) {
    suspend operator fun invoke(): Response<Like> =
        repository.ssoApi.actionLikeAndDislike(base64Token, loginWith, urlPage, method, commentId, type, isParent)
}
