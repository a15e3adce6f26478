/*
 * Gson serializes this to the keys user_id, comment_id and likedislike, and all three fields are
 * non-null.
 */
package mobile.android.tribun.core.data.commentx

import com.google.gson.annotations.SerializedName

data class LikeDislikeRequest(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("comment_id")
    val commentId: String,
    @SerializedName("likedislike")
    val likeDislike: Int
)
