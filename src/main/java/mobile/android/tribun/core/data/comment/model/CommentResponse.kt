/*
 * Gson reads a comment list reply into this: the Result under "result", a status flag and a
 * message that may be null.
 */
package mobile.android.tribun.core.data.comment.model

import com.google.gson.annotations.SerializedName

data class CommentResponse(
	@field:SerializedName("result")
	val result: Result,

	@field:SerializedName("status")
	val status: Boolean,

	@field:SerializedName("message")
	val message: String?
)
