/*
 * Gson model of a comment request's reply: the method, a numeric comment_id, a boolean status, an
 * optional data payload and a Result.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class CommentResponse(
    @SerializedName("method") val method: String,
    @SerializedName("comment_id") val commentId: Int,
    @SerializedName("status") val status: Boolean,
    @SerializedName("data") val data: DataComment?,
    @SerializedName("result") val result: Result
)
