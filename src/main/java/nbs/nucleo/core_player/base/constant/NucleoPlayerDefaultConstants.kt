package nbs.nucleo.core_player.base.constant

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C

object NucleoPlayerDefaultConstants {
    /**
     * Media playback of movie content, so the player takes audio focus like a video app.
     */
    val AUDIO_ATTRIBUTES: AudioAttributes = AudioAttributes.Builder()
        .setUsage(C.USAGE_MEDIA)
        .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
        .build()
}
