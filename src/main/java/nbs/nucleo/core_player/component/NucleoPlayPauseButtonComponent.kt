package nbs.nucleo.core_player.component

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import nbs.nucleo.core_player.R
import nbs.nucleo.core_player.base.controller.PlayerControl

/**
 * Toggles playback and swaps between the play and pause icons to match the player.
 */
@UnstableApi
class NucleoPlayPauseButtonComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), PlayerControl {

    private var player: Player? = null
    private var onPlayPauseListener: ((isPlaying: Boolean, currentPosition: Long, duration: Long) -> Unit)? = null
    private var playDrawableRes: Int = R.drawable.ic_play
    private var pauseDrawableRes: Int = R.drawable.ic_pause

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            updateState()
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            updateState()
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NucleoPlayPauseButtonComponent)
        try {
            // Falls back to the library icons when the XML attribute is absent. The typed array is
            // recycled even if reading it throws.
            playDrawableRes = typedArray.getResourceId(
                R.styleable.NucleoPlayPauseButtonComponent_playButtonDrawable,
                R.drawable.ic_play
            )
            pauseDrawableRes = typedArray.getResourceId(
                R.styleable.NucleoPlayPauseButtonComponent_pauseButtonDrawable,
                R.drawable.ic_pause
            )
        } finally {
            typedArray.recycle()
        }

        setOnClickListener {
            player?.let { player ->
                if (player.isPlaying) {
                    player.pause()
                    onPlayPauseListener?.invoke(false, player.currentPosition, player.duration)
                } else {
                    // For live content, jumps to the default position, usually the live edge,
                    // before resuming. This avoids continuing from a stale point. Ended media
                    // likewise restarts from its default position.
                    if (player.isCurrentMediaItemLive || player.playbackState == Player.STATE_ENDED) {
                        player.seekToDefaultPosition()
                    }
                    player.play()
                    // Position and duration are read right after play() or pause(). Duration can
                    // be C.TIME_UNSET when it is not yet known.
                    onPlayPauseListener?.invoke(true, player.currentPosition, player.duration)
                }
                updateState()
            }
        }
    }

    override fun attachPlayer(player: Player) {
        this.player = player
        player.addListener(playerListener)
        updateState()
    }

    override fun detachPlayer() {
        player?.removeListener(playerListener)
        // The icon is not reset on detach and keeps its last state.
        player = null
    }

    override fun updateState() {
        // Posted, so the icon reflects isPlaying when the message runs rather than when it was
        // posted.
        post {
            setImageResource(if (player?.isPlaying == true) pauseDrawableRes else playDrawableRes)
        }
    }

    override fun onBufferingStateChanged(isBuffering: Boolean) {
        post {
            // The button is hidden while buffering instead of being disabled.
            visibility = if (isBuffering) GONE else VISIBLE
        }
    }

    override fun onFullscreenStateChanged(isFullscreen: Boolean) {
        post { requestLayout() }
    }

    /**
     * Allows setting custom drawable resources for play and pause states.
     *
     * @param playDrawableRes Resource ID for the drawable to display when media is paused
     * @param pauseDrawableRes Resource ID for the drawable to display when media is playing
     */
    fun setButtonDrawables(@DrawableRes playDrawableRes: Int, @DrawableRes pauseDrawableRes: Int) {
        this.playDrawableRes = playDrawableRes
        this.pauseDrawableRes = pauseDrawableRes
        updateState()
    }

    /**
     * Sets a listener invoked when the button toggles playback, with the new playing state,
     * the current position and the duration.
     */
    fun setOnPlayPauseListener(onPlayPauseListener: (isPlaying: Boolean, currentPosition: Long, duration: Long) -> Unit) {
        this.onPlayPauseListener = onPlayPauseListener
    }
}
