/*
 * Keeps a snapshot of playback: position, buffered position, and playing, paused and buffering
 * flags. updatePlaybackState overwrites four values at once but never isPaused. pausePlayback and
 * resumePlayback set the paused and playing flags as opposite pairs.
 */
package nbs.nucleo.core_player.base.manager

class PlaybackStateManager {
    private var isPlaying: Boolean = false
    private var isPaused: Boolean = false

    private var isBuffering: Boolean = false

    var bufferedPosition: Long = 0
        private set

    private var currentPosition: Long = 0

    fun updatePlaybackState(
        position: Long,
        buffered: Long,
        playing: Boolean,
        buffering: Boolean,
    ) {
        currentPosition = position
        bufferedPosition = buffered
        isPlaying = playing
        isBuffering = buffering
    }

    fun pausePlayback() {
        isPaused = true
        isPlaying = false
    }

    fun resumePlayback() {
        isPaused = false
        isPlaying = true
    }

    fun getLastPosition(): Long = currentPosition

    fun isPlayingState() = isPlaying

    fun isPausedState() = isPaused

    fun isBufferingState() = isBuffering
}
