package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

/**
 * Tag of a VOD detail. Each key must appear in the JSON, though its value may be null.
 */
@Serializable
data class Tag(
    val xid: String?,
    val name: String?,
    val slug: String?
)
