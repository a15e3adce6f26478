package mobile.android.tribun.core.data.commentx

import com.google.gson.annotations.SerializedName

/**
 * One page of replies to a comment. Every field can be absent, so all are nullable.
 */
data class ReplyXListResponse(
    @SerializedName("data")
    val data: List<ReplyX>?,
    @SerializedName("error")
    val error: String?,
    @SerializedName("meta_data")
    val metaData: MetaReplyXListResponse?,
    @SerializedName("status")
    val status: Boolean?
)
