package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

/**
 * Status of a livestream or of its category; null fields become 0 or empty in the mapper.
 */
@Serializable
data class StatusVodLive(
    val id: Int?,
    val name: String?
)
