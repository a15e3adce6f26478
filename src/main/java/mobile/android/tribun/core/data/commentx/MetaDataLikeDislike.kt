/*
 * Like and dislike totals; the fields are non-null Int, so Gson leaves 0 when a key is absent.
 */
package mobile.android.tribun.core.data.commentx

import com.google.gson.annotations.SerializedName

data class MetaDataLikeDislike(
    @SerializedName("total_like")
    val totalLike: Int,
    @SerializedName("total_dislike")
    val totalDislike: Int,
)
