/*
 * Keeps a seek bar in step with a media player in milliseconds. It refreshes on every batch of
 * player events and, while playing, from a runnable reposted every half second. Both paths go
 * through updateState, which also decides whether the next poll is scheduled. A drag freezes the
 * played position until release, when the player seeks and the listener is told. attachPlayer and
 * detachPlayer add and remove the event listener, and the pending poll is dropped on detach and on
 * leaving the window.
 */
package nbs.nucleo.core_player.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.media3.common.C
import androidx.media3.common.Player
import nbs.nucleo.core_player.R
import nbs.nucleo.core_player.base.controller.PlayerControl

/**
 * Seek bar that follows the attached player: progress is the played position, the secondary
 * progress the buffered position, both in milliseconds. Dragging seeks when the finger is lifted
 * and reports the new position to the seek listener.
 */
class NucleoPlayerSeekBarComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr), PlayerControl {

    companion object {
        /**
         * Poll period in ms while playing, so the thumb moves in half-second steps.
         */
        private const val UPDATE_INTERVAL_MS = 500L
    }

    private var player: Player? = null
    /**
     * True between start and stop of a drag, so polling does not pull the thumb out from under the
     * finger.
     */
    private var isTracking = false
    private var onSeekBarListener: ((Long) -> Unit)? = null

    private val playerListener = object : Player.Listener {
        // Any event, such as play, pause, seek or buffering, refreshes the bar. Because
        // updateState reschedules the poll, this also restarts polling after a pause.
        override fun onEvents(player: Player, events: Player.Events) {
            updateState()
        }
    }

    private val updateRunnable = object : Runnable {
        override fun run() {
            updateState()
            // Stops reposting once playback stops. The next player event restarts the poll through
            // updateState.
            if (player?.isPlaying == true) {
                postDelayed(this, UPDATE_INTERVAL_MS)
            }
        }
    }

    init {
        // Colors default to red (played), light gray (buffered) and dark gray (unplayed) when the
        // attributes are absent.
        val a = context.obtainStyledAttributes(attrs, R.styleable.NucleoPlayerSeekBarComponent)
        try {
            progressTintList = ColorStateList.valueOf(
                a.getColor(R.styleable.NucleoPlayerSeekBarComponent_seekBarPlayedColor, Color.RED)
            )
            secondaryProgressTintList = ColorStateList.valueOf(
                a.getColor(R.styleable.NucleoPlayerSeekBarComponent_seekBarBufferingColor, Color.LTGRAY)
            )
            progressBackgroundTintList = ColorStateList.valueOf(
                a.getColor(R.styleable.NucleoPlayerSeekBarComponent_seekBarUnPlayedColor, Color.DKGRAY)
            )
            val thumbRes = a.getResourceId(R.styleable.NucleoPlayerSeekBarComponent_seekBarThumbDrawable, 0)
            // Resource id 0 means the attribute is absent, so the default thumb stays.
            if (thumbRes != 0) {
                setThumb(androidx.core.content.ContextCompat.getDrawable(context, thumbRes))
            }
        } finally {
            a.recycle()
        }
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isTracking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isTracking = false
                // Progress is already a position in ms, because max is set to the duration in ms.
                val position = seekBar.progress.toLong()
                player?.seekTo(position)
                onSeekBarListener?.invoke(position)
            }
        })
    }

    override fun attachPlayer(player: Player) {
        this.player = player
        player.addListener(playerListener)
        updateState()
    }

    override fun detachPlayer() {
        // Removed before the player is dropped, so no poll stays pending for a detached bar.
        removeCallbacks(updateRunnable)
        player?.removeListener(playerListener)
        player = null
    }

    override fun updateState() {
        val p = player ?: return
        val duration = p.duration
        // An unknown (TIME_UNSET) or zero duration leaves all bars untouched, but polling below
        // still runs while playing.
        if (duration != C.TIME_UNSET && duration > 0) {
            // SeekBar ranges are Int, so durations above Int.MAX_VALUE ms (about 24.8 days) are
            // capped.
            max = duration.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
            if (!isTracking) {
                progress = p.currentPosition.toInt()
            }
            secondaryProgress = p.bufferedPosition.toInt()
        }
        // Cleared before reposting, so at most one poll is pending even when events and the
        // runnable both call in.
        removeCallbacks(updateRunnable)
        if (p.isPlaying) {
            postDelayed(updateRunnable, UPDATE_INTERVAL_MS)
        }
    }

    override fun onBufferingStateChanged(isBuffering: Boolean) {
    }

    override fun onFullscreenStateChanged(isFullscreen: Boolean) {
        // Posted so the relayout happens after the fullscreen change has been applied to the
        // hierarchy.
        post {
            requestLayout()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops polling when the view leaves the window, even though the player stays attached.
        removeCallbacks(updateRunnable)
    }

    fun setOnSeekBarListener(listener: (Long) -> Unit) {
        onSeekBarListener = listener
    }
}
