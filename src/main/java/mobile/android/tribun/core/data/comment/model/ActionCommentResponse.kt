/*
 * Gson reads a comment action reply into this: the ActionComment under "data", its comment id, a
 * status flag and a message that may be null.
 */
package mobile.android.tribun.core.data.comment.model

import com.google.gson.annotations.SerializedName

data class ActionCommentResponse(
	@field:SerializedName("data")
	val data: ActionComment,

	@field:SerializedName("method")
	val method: String,

	@field:SerializedName("comment_id")
	val commentId: Int,

	@field:SerializedName("status")
	val status: Boolean,

	@field:SerializedName("message")
	val message: String?
)
