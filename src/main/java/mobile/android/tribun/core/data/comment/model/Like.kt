/*
 * Gson reads the reply to a like or dislike call into this.
 */
package mobile.android.tribun.core.data.comment.model

import com.google.gson.annotations.SerializedName

/**
 * It holds a status flag, the like and dislike totals, and a message that may be null.
 */
data class Like(
	@field:SerializedName("status")
	val status: Boolean,

	@field:SerializedName("total_dislike")
	val totalDislike: Int,

	@field:SerializedName("total_like")
	val totalLike: Int,

	@field:SerializedName("message")
	val message: String?
)
