/*
 * Holds the comment payload that Gson reads from JSON, with author name, avatar, content and time
 * text.
 */
package mobile.android.tribun.core.data.comment.model

import com.google.gson.annotations.SerializedName

/**
 * All four properties are non-null Strings, including times.
 */
data class ActionComment(
	@field:SerializedName("times")
	val times: String,

	@field:SerializedName("konten")
	val konten: String,

	@field:SerializedName("fullname")
	val fullname: String,

	@field:SerializedName("avatar")
	val avatar: String
)
