/*
 * Wraps a reply that has an error text, a status flag and an optional MetaDataLikeDislikeReplyX
 * payload.
 */
package mobile.android.tribun.core.data.commentx

import com.google.gson.annotations.SerializedName

data class LikeDislikeReplyX(
    @SerializedName("error")
    val error: String,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("data")
    val data: MetaDataLikeDislikeReplyX?
)
