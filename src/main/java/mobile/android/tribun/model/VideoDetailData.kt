/*
 * Wraps a video detail response: a required detail record plus optional related videos.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class VideoDetailData(
    @SerializedName("detail")
    val data: VideoDetail,
    @SerializedName("related")
    val related: List<ItemVideo>?
)
