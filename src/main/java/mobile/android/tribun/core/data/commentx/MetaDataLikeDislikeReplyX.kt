/*
 * Reply like totals; the dislike count is read from the total_dislike key, the same key
 * MetaDataLikeDislike uses.
 */
package mobile.android.tribun.core.data.commentx

import com.google.gson.annotations.SerializedName

data class MetaDataLikeDislikeReplyX(
    @SerializedName("total_reply_like")
    val totalReplyLike: Int,
    @SerializedName("total_dislike")
    val totalReplyDislike: Int,
)
