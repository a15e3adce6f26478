/*
 * Pairs a success flag with optional extra values; unset strings default to empty and
 * timeRemaining to null.
 */
package mobile.android.tribun.tribun_me.screen.detail

data class CommentResult(
    val isSuccess: Boolean,
    val timeRemaining: Long? = null,
    val textComment: String = "",
    val parentCommentXid: String = "",
    val tagReply: String = ""
)
