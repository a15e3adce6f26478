/*
 * Wraps the reply to posting a comment: the CommentXPost, an error text, a status flag and a total
 * count.
 */
package mobile.android.tribun.core.data.commentx

import com.google.gson.annotations.SerializedName

data class CommentXPostResponse(
    @SerializedName("data")
    val `data`: CommentXPost,
    @SerializedName("error")
    val error: String,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("total")
    val total: Int
)
