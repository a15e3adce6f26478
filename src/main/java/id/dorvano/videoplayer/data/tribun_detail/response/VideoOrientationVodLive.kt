package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

/**
 * Video orientation of a livestream category (e.g. horizontal or vertical).
 */
@Serializable
data class VideoOrientationVodLive(
    val id: Int?,
    val name: String?
)
