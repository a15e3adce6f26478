/*
 * Holds one reply as Gson parses it: each annotation maps a snake_case JSON key to a camelCase
 * property. Every property is nullable and defaults to null, so a key missing from the JSON leaves
 * its property null.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

/**
 * The status flags are typed Int, not Boolean. The fields typed Any keep whatever raw JSON type
 * Gson produces, such as a Double, String or map.
 */
data class ReplyItem(
    @SerializedName("comment_text")
    val commentText: String? = null,

    @SerializedName("comment_time")
    val commentTime: Int? = null,

    @SerializedName("num_dislike")
    val numDislike: Int? = null,

    @SerializedName("user_fullname")
    val userFullname: String? = null,

    @SerializedName("comment_id")
    val commentId: String? = null,

    @SerializedName("is_parent")
    val isParent: Int? = null,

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

    @SerializedName("is_banned")
    val isBanned: Int? = null,

    @SerializedName("is_flagged")
    val isFlagged: Any? = null
)
