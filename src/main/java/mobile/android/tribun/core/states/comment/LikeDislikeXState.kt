/*
 * Same states for X comment likes; here Idle and Loading are data objects, so they print by name.
 */
package mobile.android.tribun.core.states.comment

sealed class LikeDislikeXState {
    data object Idle : LikeDislikeXState()
    data object Loading : LikeDislikeXState()
    data class Success(val message: String, val status:Boolean) : LikeDislikeXState()
    data class Error(val message: String, val status:Boolean) : LikeDislikeXState()
}
