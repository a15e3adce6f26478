package mobile.android.tribun.core.data.vod.model.response

import com.google.gson.annotations.SerializedName

/** The public link to share a video or article. */
data class URLShareContent(
    @SerializedName("url")
    val url: String?
)
