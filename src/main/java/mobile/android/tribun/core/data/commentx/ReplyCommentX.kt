/*
 * One reply as Gson reads it from a reply response; the fields are declared non-null, but Gson
 * does not check that, so an absent key can still leave null.
 */
package mobile.android.tribun.core.data.commentx

import com.google.gson.annotations.SerializedName

data class ReplyCommentX(
    @SerializedName("comment_crt")
    val commentCrt: String,
    @SerializedName("comment_text")
    val commentText: String,
    @SerializedName("reply_comment_id")
    val replyCommentId: String,
    @SerializedName("user_fullname")
    val userFullname: String
)
