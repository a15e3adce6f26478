/*
 * Holds playback data: an HLS media model and a dash string, both defaulted.
 */
package id.dorvano.videoplayer.domain.tv.content.response

data class PlaybackLiveModel(
    val hls: MediaModel = MediaModel(),
    val dash: String = ""
)
