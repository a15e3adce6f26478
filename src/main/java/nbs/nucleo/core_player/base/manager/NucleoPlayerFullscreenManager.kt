package nbs.nucleo.core_player.base.manager

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import nbs.nucleo.core_player.NucleoPlayerView

/**
 * Switches the host Activity between the normal layout and fullscreen: landscape with the system
 * bars hidden, or portrait with the bars shown again. The player view found under the given view
 * is resized to match.
 */
class NucleoPlayerFullscreenManager {

    private var activity: Activity? = null

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun toggleFullscreen(view: View, isFullscreen: Boolean) {
        val activity = activity ?: return
        val window = activity.window
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        if (isFullscreen) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            insetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            insetsController.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            insetsController.show(WindowInsetsCompat.Type.systemBars())
        }
        findPlayerView(view)?.setFullscreen(isFullscreen)
    }

    fun release() {
        activity = null
    }

    private fun findPlayerView(view: View): NucleoPlayerView? {
        if (view is NucleoPlayerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findPlayerView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
