/*
 * Decodes a related-items response into a nullable item list and nullable metadata.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class TribunRelatedVodLiveResponse(
    val items: List<RelatedVodLiveItem>?,
    val metadata: RelatedVodLiveMetadata?
)
