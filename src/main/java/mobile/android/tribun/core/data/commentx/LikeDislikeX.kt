/*
 * Gson fills this from a like or dislike response; every field is nullable, so an absent key
 * leaves null.
 */
package mobile.android.tribun.core.data.commentx

import com.google.gson.annotations.SerializedName

data class LikeDislikeX(
    @SerializedName("error")
    val error: String?,
    @SerializedName("status")
    val status: Boolean?,
    @SerializedName("data")
    val data: MetaDataLikeDislike?
)
