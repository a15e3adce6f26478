/*
 * Turns a pinch on the player into a resize mode: each scale step records its factor and, when the
 * fingers lift, the last recorded step picks zoom or fit.
 */
package nbs.nucleo.core_player.base.player_listener

import android.content.Context
import android.view.ScaleGestureDetector
import androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT
import androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM
import nbs.nucleo.core_player.NucleoPlayerView

class PlayerScaleGestureDetector(
    context: Context,
    private val playerView: NucleoPlayerView,
) : ScaleGestureDetector(context, object : OnScaleGestureListener {
    /**
     * Starts at 0, so a first gesture that ends with no scale step picks fit; it is never reset
     * between gestures.
     */
    private var scaleFactor: Float = 0f

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        scaleFactor = detector.scaleFactor
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean = true

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        // The detector reports the factor between consecutive events, so only the final step
        // decides: 1.03 zooms and 0.97 fits, whatever the gesture did before.
        val resizeMode = if (scaleFactor > 1) RESIZE_MODE_ZOOM else RESIZE_MODE_FIT
        playerView.setResizeMode(resizeMode)
    }
})
