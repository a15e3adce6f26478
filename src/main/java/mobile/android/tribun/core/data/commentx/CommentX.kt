/*
 * Maps one comment from JSON through Gson: its text, author, creation value, like and dislike
 * counters, owner flags and a nested ReplyX list.
 */
package mobile.android.tribun.core.data.commentx

import com.google.gson.annotations.SerializedName

/**
 * The flag fields are Int rather than Boolean, so Gson reads them as JSON numbers, and because
 * every field is nullable, callers must handle absent keys.
 */
data class CommentX(
    @SerializedName("comment_crt")
    val commentCrt: String?,
    @SerializedName("comment_id")
    val commentId: String?,
    @SerializedName("comment_text")
    val commentText: String?,
    @SerializedName("dislikes_c")
    val dislikesC: Int?,
    @SerializedName("is_owner")
    val isOwner: Int?,
    @SerializedName("is_owner_dislike")
    val isOwnerDislike: Int?,
    @SerializedName("is_owner_like")
    val isOwnerLike: Int?,
    @SerializedName("is_parent")
    val isParent: Int?,
    @SerializedName("is_update")
    val isUpdate: Int?,
    @SerializedName("likes_c")
    val likesC: Int?,
    @SerializedName("reply")
    val reply: List<ReplyX>?,
    @SerializedName("reply_c")
    val replyC: Int?,
    @SerializedName("user_fullname")
    val userFullname: String?,
    @SerializedName("user_id")
    val userId: String?
)
