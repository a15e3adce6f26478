/*
 * Holds toolbar visibility, screen orientation and picture-in-picture state, defaulting to a
 * visible toolbar, portrait and no PiP.
 */
package nbs.nucleo.android_tribun_player.model

import android.content.res.Configuration

data class UiStateTransition(
    val isToolbarVisible: Boolean = true,
    val orientation: Int = Configuration.ORIENTATION_PORTRAIT,
    val isPipMode: Boolean = false
)
