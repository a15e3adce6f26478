/*
 * Serializable holder for a page of other VOD items plus its metadata; either field may be null.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class TribunDetailVodOthersResponse(
    val items: List<OthersVodItem>?,
    val metadata: OthersMetadata?
)
