/*
 * Gson-mapped comment record holding the text, author, like and dislike counts, moderation flags
 * and a nested list of ReplyItem replies. Every parameter has a default, so Kotlin emits a
 * no-argument constructor and parsed objects start from these defaults.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any? take whatever JSON type arrives. The from and inner properties are mutable and
 * unannotated, so they can be set after parsing.
 */
data class Komentar(

	@SerializedName("comment_text")
	val commentText: String? = null,

	@SerializedName("comment_time")
	val commentTime: Long? = null,

	@SerializedName("num_dislike")
	val numDislike: Int? = null,

	@SerializedName("user_fullname")
	val userFullname: String? = null,

	@SerializedName("comment_id")
	val commentId: Int? = null,

	@SerializedName("is_parent")
	val isParent: Any? = null,

	@SerializedName("reply_count")
	val replyCount: Int? = null,

	@SerializedName("deleted_at")
	val deletedAt: Any? = null,

	@SerializedName("is_reported")
	val isReported: Int? = null,

	@SerializedName("user_id")
	val userId: String? = null,

	@SerializedName("url_page")
	val urlPage: String? = null,

	@SerializedName("num_like")
	val numLike: Int? = null,

	@SerializedName("edited_at")
	val editedAt: Any? = null,

	@SerializedName("reply")
	val reply: List<ReplyItem>? = null,

	@SerializedName("is_banned")
	val isBanned: Int? = null,

	@SerializedName("is_flagged")
	val isFlagged: Any? = null,

	var from: String? = null,
	var inner: Boolean = false
)
