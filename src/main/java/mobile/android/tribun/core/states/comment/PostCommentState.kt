/*
 * Closed set of comment-posting states, so an exhaustive when must handle Idle, Loading, Success
 * and Error.
 */
package mobile.android.tribun.core.states.comment

sealed class PostCommentState {
    data class Success(val message: String, val status: Boolean) : PostCommentState()
    data class Error(val message: String, val status: Boolean) : PostCommentState()
    data object Loading : PostCommentState()
    data object Idle:PostCommentState()
}
