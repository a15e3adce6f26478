/*
 * Holds the posted comment sent back by the server, which Gson reads from the data key of
 * CommentXPostResponse.
 */
package mobile.android.tribun.core.data.commentx

import com.google.gson.annotations.SerializedName

data class CommentXPost(
    @SerializedName("comment_crt")
    val commentCrt: String,
    @SerializedName("comment_id")
    val commentId: String,
    @SerializedName("comment_text")
    val commentText: String,
    @SerializedName("user_fullname")
    val userFullname: String
)
