/*
 * Serializable holder for a list of VOD items plus metadata; callers must handle null for both.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class TribunListVodResponse(
    val items: List<ItemListVod>?,
    val metadata: Metadata?
)
