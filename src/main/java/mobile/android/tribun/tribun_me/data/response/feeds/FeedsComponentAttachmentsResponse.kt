package mobile.android.tribun.tribun_me.data.response.feeds

import com.google.gson.annotations.SerializedName

/**
 * One attachment of a post as handed to the preview route: the post's media list travels there as
 * a JSON array, so the keys are those of [Media].
 */
data class FeedsComponentAttachmentsResponse(
    @SerializedName("fileName")
    val fileName: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("signature")
    val signature: String?
)
