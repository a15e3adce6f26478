/*
 * Describes one comment as Gson reads it from JSON: its text, author, like and dislike counts,
 * moderation flags and an optional nested list of Reply objects.
 */
package mobile.android.tribun.core.data.comment.model

import com.google.gson.annotations.SerializedName

/**
 * The nullability follows the payload. The comment_time, deleted_at and edited_at timestamps are
 * Long?, and reply may be absent. The flags differ in type: is_banned is a non-null Int,
 * is_flagged is Int?, is_parent is String? and mine is Boolean.
 */
data class Komentar(
	@field:SerializedName("comment_id")
	val commentId: Int,

	@field:SerializedName("comment_text")
	val commentText: String,

	@field:SerializedName("comment_time")
	val commentTime: Long?,

	@field:SerializedName("deleted_at")
	val deletedAt: Long?,

	@field:SerializedName("edited_at")
	val editedAt: Long?,

	@field:SerializedName("given")
	val given: String?,

	@field:SerializedName("is_banned")
	val isBanned: Int,

	@field:SerializedName("is_flagged")
	val isFlagged: Int?,

	@field:SerializedName("is_parent")
	val isParent: String?,

	@field:SerializedName("is_reported")
	val isReported: Int,

	@field:SerializedName("mine")
	val mine: Boolean,

	@field:SerializedName("num_dislike")
	val numDislike: Int,

	@field:SerializedName("num_like")
	val numLike: Int?,

	@field:SerializedName("reply")
	val reply: List<Reply>?,

	@field:SerializedName("reply_count")
	val replyCount: Int,

	@field:SerializedName("url_page")
	val urlPage: String,

	@field:SerializedName("user_fullname")
	val userFullname: String,

	@field:SerializedName("user_id")
	val userId: String
)
