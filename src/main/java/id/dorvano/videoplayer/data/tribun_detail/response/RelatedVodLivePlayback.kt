/*
 * Holds nullable HLS and DASH playback entries, read and written through kotlinx.serialization.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class RelatedVodLivePlayback(
    val hls: RelatedVodLiveHls?,
    val dash: RelatedVodLiveDash?
)
