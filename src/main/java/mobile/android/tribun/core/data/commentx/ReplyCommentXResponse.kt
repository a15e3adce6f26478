/*
 * Wraps a posted reply: the ReplyCommentX under data, plus an error text, a status flag and a
 * total count.
 */
package mobile.android.tribun.core.data.commentx

import com.google.gson.annotations.SerializedName

data class ReplyCommentXResponse(
    @SerializedName("data")
    val `data`: ReplyCommentX,
    @SerializedName("error")
    val error: String,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("total")
    val total: Int
)
