/*
 * Tracks a like or dislike request: idle, loading, then success or error with a message and
 * status.
 */
package mobile.android.tribun.core.states.comment

sealed class LikeDislikeState {
    object Idle : LikeDislikeState()
    object Loading : LikeDislikeState()
    data class Success(val message: String, val status:Boolean) : LikeDislikeState()
    data class Error(val message: String, val status:Boolean) : LikeDislikeState()
}
