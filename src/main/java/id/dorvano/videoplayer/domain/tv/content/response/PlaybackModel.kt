/*
 * Pairs HLS and DASH media entries; omitted ones default to MediaModel().
 */
package id.dorvano.videoplayer.domain.tv.content.response

data class PlaybackModel(
    val hls: MediaModel = MediaModel(),
    val dash: MediaModel = MediaModel()
)
