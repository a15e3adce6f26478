/*
 * Gson builds one reply in a reply list from this, with its text, author, like and dislike counts
 * and per-user flags; every field is nullable, so an absent key leaves null.
 */
package mobile.android.tribun.core.data.commentx

import com.google.gson.annotations.SerializedName

/**
 * isOwner, isUpdate and isOwnerLike are Int values, not Boolean, so callers must compare them as
 * numbers.
 */
data class ReplyX(
    @SerializedName("comment_crt")
    val commentCrt: String?,
    @SerializedName("comment_text")
    val commentText: String?,
    @SerializedName("dislikes_c")
    val dislikesC: Int?,
    @SerializedName("is_owner")
    val isOwner: Int?,
    @SerializedName("is_update")
    val isUpdate: Int?,
    @SerializedName("likes_c")
    val likesC: Int?,
    @SerializedName("reply_comment_id")
    val replyCommentId: String?,
    @SerializedName("user_fullname")
    val userFullname: String?,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("is_owner_like")
    val isOwnerLike: Int?,
    // The author's username, for opening the author's profile; null when the response has none.
    @SerializedName("user_name")
    val userName: String? = null
)
