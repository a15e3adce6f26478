package nbs.nucleo.android_tribun_player.model

import kotlinx.serialization.Serializable

/**
 * Serializable PiP mode and playback position state.
 */
@Serializable
data class PipPositionData(
    val pipMode: PipMode = PipMode.UNKNOWN,
    val positionMs: Long = 0L,
    val wasPlaying: Boolean = false,
    val isFullscreen: Boolean = false
)
