/*
 * Matches PostCommentState case for case, but as a separate sealed type its values cannot stand in
 * for PostCommentState ones.
 */
package mobile.android.tribun.core.states.comment

sealed class PostCommentXState{
    data class Success(val message: String, val status: Boolean) : PostCommentXState()
    data class Error(val message: String, val status: Boolean) : PostCommentXState()
    data object Loading : PostCommentXState()
    data object Idle:PostCommentXState()
}
