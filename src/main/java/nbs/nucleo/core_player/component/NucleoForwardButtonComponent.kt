/*
 * Each click seeks the attached player forward by a fixed step, restarts playback if the seek
 * stopped it, then notifies an optional callback. A player must be attached first, since clicks do
 * nothing while none is set. The button hides during buffering unless a forced-hidden flag takes
 * over, and its icon comes from an XML attribute or a setter.
 */
package nbs.nucleo.core_player.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.media3.common.C
import androidx.media3.common.Player
import nbs.nucleo.core_player.R
import nbs.nucleo.core_player.base.controller.PlayerControl

/**
 * Núcleo ForwardButtonComponent - forward control component
 * Responsible for displaying and interacting with the forward
 */
class NucleoForwardButtonComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), PlayerControl {

    private var player: Player? = null
    /**
     * Step in milliseconds, read at each click, so a change applies from the next click on.
     */
    private var seekIncrement : Long = DEFAULT_SEEK_INCREMENT
    private var onForwardClickListener : (() -> Unit)? = null
    /**
     * While true, buffering callbacks leave visibility untouched, so the button stays hidden.
     */
    private var forceInvisible = false

    companion object {
        // Default forward duration in milliseconds
        const val DEFAULT_SEEK_INCREMENT = 10000L
    }
    private var forwardDrawableRes : Int = R.drawable.ic_forwad

    init {
        // Reads the icon from the layout attributes and falls back to the built-in forward icon;
        // the array is recycled in finally even if reading throws.
        val a = context.obtainStyledAttributes(attrs, R.styleable.NucleoForwardButtonComponent)
        try {
            forwardDrawableRes = a.getResourceId(R.styleable.NucleoForwardButtonComponent_forwardButtonDrawable, R.drawable.ic_forwad)
        } finally {
            a.recycle()
        }
        setImageResource(forwardDrawableRes)
        setOnClickListener {
            player?.let { p ->
                // Xác định trạng thái đang phát
                val isPlaying = p.isPlaying
                
                // Seek forward, capped at the duration when it is known
                val duration = p.duration
                // TIME_UNSET means the duration is unknown, so the sum is used as is. At 55000 ms
                // with a 60000 ms duration and the 10000 ms step, the capped target is 60000.
                val newPosition = if (duration == C.TIME_UNSET) {
                    p.currentPosition + seekIncrement
                } else Math.min(
                    p.currentPosition + seekIncrement,
                    duration
                )
                p.seekTo(newPosition)
                
                // Đảm bảo vẫn tiếp tục phát nếu đang phát
                if (isPlaying && !p.isPlaying) {
                    p.play()
                }
                // Runs only when a player is attached, and only after the seek has been issued.
                onForwardClickListener?.invoke()
            }
        }

    }

    override fun attachPlayer(player: Player) {
        this.player = player
    }

    override fun detachPlayer() {
        this.player = null
    }

    override fun updateState() {
    }

    override fun onBufferingStateChanged(isBuffering: Boolean) {
        // Checked before posting and again inside the post, because the flag may be set between
        // the two.
        if (!forceInvisible) {
            post {
                if (!forceInvisible) {
                    visibility = if (isBuffering) View.GONE else View.VISIBLE
                }
            }
        }
    }

    override fun onFullscreenStateChanged(isFullscreen: Boolean) {
        // Post to main thread to force layout refresh
        post {
            requestLayout()
        }
    }

    fun setSeekIncrement(increment: Long) {
        seekIncrement = increment
    }

    // Method to force invisibility
    fun setForceInvisible(force: Boolean) {
        // Clearing the flag does not show the button again; the next buffering callback does.
        forceInvisible = force
        if (force) {
            visibility = View.GONE
        }
    }

    fun setButtonForwardIcon(forwardDrawableRes: Int) {
        this.forwardDrawableRes = forwardDrawableRes
        setImageResource(forwardDrawableRes)
    }

    fun setOnForwardClickListener(listener: () -> Unit) {
        onForwardClickListener = listener
    }

}
