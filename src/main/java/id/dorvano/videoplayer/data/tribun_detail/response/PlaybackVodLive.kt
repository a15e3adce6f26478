/*
 * Pairs a nullable HlsVodLive object with a nullable DASH string, whereas Playback uses Media for
 * both.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.Serializable

@Serializable
data class PlaybackVodLive(
    val hls: HlsVodLive?,
    val dash: String?,
)
