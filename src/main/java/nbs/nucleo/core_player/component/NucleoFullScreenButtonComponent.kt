/*
 * An image button that flips a fullscreen flag on click, swaps between an enter icon and an exit
 * icon to match, and reports the change to two optional listeners. The flag can also be set from
 * outside through onFullscreenStateChanged, which refreshes only the icon and calls neither
 * listener. Icon updates are posted, so they run later on the view's thread.
 */
package nbs.nucleo.core_player.component

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import androidx.media3.common.Player
import nbs.nucleo.core_player.R
import nbs.nucleo.core_player.base.controller.PlayerControl

class NucleoFullScreenButtonComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), PlayerControl {

    private var player : Player? = null
    private var onFullscreenListener : (() -> Unit)? = null
    /**
     * Receives the new fullscreen state; on each click it runs before the no-argument listener.
     */
    private var fullscreenListener : ((Boolean) -> Unit) ?= null
    private var fullscreenDrawableRes : Int = R.drawable.ic_fullscreen_enter
    private var exitFullscreenDrawableRes : Int = R.drawable.ic_fullscreen_exit

    /**
     * Assigning this directly does not redraw the icon; updateState must follow.
     */
    var isFullscreen = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NucleoFullScreenButtonComponent)
        try {
            fullscreenDrawableRes = a.getResourceId(R.styleable.NucleoFullScreenButtonComponent_fullscreenEnterDrawable, R.drawable.ic_fullscreen_enter)
            exitFullscreenDrawableRes = a.getResourceId(R.styleable.NucleoFullScreenButtonComponent_fullscreenExitDrawable, R.drawable.ic_fullscreen_exit)
        } finally {
            a.recycle()
        }
        setOnClickListener {
            isFullscreen = !isFullscreen
            updateState()
            fullscreenListener?.invoke(isFullscreen)
            onFullscreenListener?.invoke()
        }
        // The flag starts false, so the enter icon shows until the state changes.
        updateState()
    }

    override fun attachPlayer(player: Player) {
        this.player = player
    }

    override fun detachPlayer() {
        this.player = null
    }

    override fun updateState() {
        // Posted, so the icon matches whatever the flag holds when the post runs, not when it was
        // queued.
        post {
            setImageResource(
                if (isFullscreen) exitFullscreenDrawableRes
                else fullscreenDrawableRes
            )
        }
    }

    override fun onBufferingStateChanged(isBuffering: Boolean) {
    }

    override fun onFullscreenStateChanged(isFullscreen: Boolean) {
        // Update our button state to match current player state if different
        if (this.isFullscreen != isFullscreen) {
            // A report that matches the current flag does nothing.
            this.isFullscreen = isFullscreen
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                // Delay the update on Android 10 and below
                postDelayed({
                    updateState()
                }, 200)
            } else {
                updateState()
            }
        }
    }

    fun setFullscreenListener(listener: (Boolean) -> Unit) {
        this.fullscreenListener = listener
    }

    /**
     * Replaces the XML-supplied icons and redraws for the current state.
     */
    fun setButtonDrawables(enterDrawableRes: Int, exitDrawableRes: Int) {
        fullscreenDrawableRes = enterDrawableRes
        exitFullscreenDrawableRes = exitDrawableRes
        updateState()
    }

    fun setOnFullscreenListener(listener: () -> Unit) {
        onFullscreenListener = listener
    }
}
