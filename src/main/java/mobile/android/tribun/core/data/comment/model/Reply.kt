/*
 * Holds one reply from a comment JSON payload. Gson's SerializedName binds each property to its
 * snake_case key, so the Kotlin names can differ from the wire names.
 */
package mobile.android.tribun.core.data.comment.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so absent keys read back as null. The is_banned, is_flagged,
 * is_parent and is_reported flags arrive as Int, while mine is a Boolean.
 */
data class Reply(
    @SerializedName("comment_id")
    val commentId: String?,
    @SerializedName("comment_text")
    val commentText: String?,
    @SerializedName("comment_time")
    val commentTime: Long?,
    @SerializedName("deleted_at")
    val deletedAt: Long?,
    @SerializedName("edited_at")
    val editedAt: Long?,
    @SerializedName("given")
    val given: String?,
    @SerializedName("is_banned")
    val isBanned: Int?,
    @SerializedName("is_flagged")
    val isFlagged: Int?,
    @SerializedName("is_parent")
    val isParent: Int?,
    @SerializedName("is_reported")
    val isReported: Int?,
    @SerializedName("mine")
    val mine: Boolean?,
    @SerializedName("num_dislike")
    val numDislike: Int?,
    @SerializedName("num_like")
    val numLike: Int?,
    @SerializedName("url_page")
    val urlPage: String?,
    @SerializedName("user_fullname")
    val userFullname: String?,
    @SerializedName("user_id")
    val userId: String?
)
