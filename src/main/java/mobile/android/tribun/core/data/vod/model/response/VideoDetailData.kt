/*
 * Wraps the detail response: the video detail under "detail" and an optional list of related
 * videos.
 */
package mobile.android.tribun.core.data.vod.model.response

import com.google.gson.annotations.SerializedName
import mobile.android.tribun.model.ItemVideo

data class VideoDetailData(
    @SerializedName("detail")
    val data: VideoDetail,
    @SerializedName("related")
    val related: List<ItemVideo>?
)
