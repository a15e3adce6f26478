package id.dorvano.videoplayer.domain.tv.content.mapper

import id.dorvano.videoplayer.data.tribun_detail.response.Playback
import id.dorvano.videoplayer.data.tribun_detail.response.PlaybackVodLive
import id.dorvano.videoplayer.data.tribun_detail.response.RelatedVodLivePlayback
import id.dorvano.videoplayer.domain.tv.content.response.MediaModel
import id.dorvano.videoplayer.domain.tv.content.response.PlaybackLiveModel
import id.dorvano.videoplayer.domain.tv.content.response.PlaybackModel

// region Playback and MediaModel
fun Playback.toDomain(): PlaybackModel {
    val hlsMedia = this.hls?.toDomain() ?: MediaModel()
    val dashMedia = this.dash?.toDomain() ?: MediaModel()

    return PlaybackModel(hls = hlsMedia, dash = dashMedia)
}

fun RelatedVodLivePlayback.toDomain(): PlaybackModel {
    val hlsMedia = this.hls?.toDomain() ?: MediaModel()
    val dashMedia = this.dash?.toDomain() ?: MediaModel()

    return PlaybackModel(hls = hlsMedia, dash = dashMedia)
}

fun PlaybackVodLive.toDomain(): PlaybackLiveModel {
    val hlsMedia = this.hls?.toDomain() ?: MediaModel()
    // Only hls is mapped here; dash is carried over as a plain string, and a null dash becomes "".
    return PlaybackLiveModel(
        hls = hlsMedia,
        dash = this.dash ?: ""
    )
}

//endregion
