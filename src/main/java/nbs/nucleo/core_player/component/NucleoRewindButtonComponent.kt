/*
 * Image button that seeks the attached player back by a settable number of milliseconds, clamped
 * at 0. If the seek stopped playback, it resumes it, then notifies the rewind listener. Buffering
 * callbacks hide the button while loading and show it again afterwards, unless setForceInvisible
 * has pinned it hidden.
 */
package nbs.nucleo.core_player.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.media3.common.Player
import nbs.nucleo.core_player.R
import nbs.nucleo.core_player.base.controller.PlayerControl

/**
 * Rewind control, the counterpart of NucleoForwardButtonComponent: each click seeks back by the
 * seek increment, not below 0.
 */
class NucleoRewindButtonComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), PlayerControl {

    private var player: Player? = null
    /**
     * Milliseconds per click, changeable with setSeekIncrement.
     */
    private var seekIncrement: Long = DEFAULT_SEEK_INCREMENT
    private var onRewindClickListener: (() -> Unit)? = null
    /**
     * While true, buffering callbacks leave visibility alone.
     */
    private var forceInvisible = false

    companion object {
        // Default rewind duration in milliseconds
        const val DEFAULT_SEEK_INCREMENT = 10000L
    }

    private var rewindDrawableRes: Int = R.drawable.ic_rewind

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NucleoRewindButtonComponent)
        try {
            // Falls back to ic_rewind when the attribute is absent.
            rewindDrawableRes = a.getResourceId(R.styleable.NucleoRewindButtonComponent_rewindButtonDrawable, R.drawable.ic_rewind)
        } finally {
            a.recycle()
        }
        setImageResource(rewindDrawableRes)
        setOnClickListener {
            player?.let { p ->
                val isPlaying = p.isPlaying
                // Clamped at the start. For example, at 4000 ms with a 10000 ms step, the seek
                // goes to 0.
                p.seekTo(Math.max(p.currentPosition - seekIncrement, 0L))
                // isPlaying was read before the seek, so playback resumes only if it was playing
                // before and the seek stopped it.
                if (isPlaying && !p.isPlaying) {
                    p.play()
                }
                // Called only when a player is attached, since the whole block sits inside
                // player?.let.
                onRewindClickListener?.invoke()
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
        if (!forceInvisible) {
            post {
                // Checked again inside the posted block, because setForceInvisible may have been
                // called between posting and running.
                if (!forceInvisible) {
                    visibility = if (isBuffering) View.GONE else View.VISIBLE
                }
            }
        }
    }

    override fun onFullscreenStateChanged(isFullscreen: Boolean) {
        post {
            requestLayout()
        }
    }

    fun setSeekIncrement(increment: Long) {
        seekIncrement = increment
    }

    fun setForceInvisible(force: Boolean) {
        forceInvisible = force
        // Clearing the flag does not show the button again. The next buffering callback does.
        if (force) {
            visibility = View.GONE
        }
    }

    fun setOnRewindClickListener(listener: () -> Unit) {
        onRewindClickListener = listener
    }
}
