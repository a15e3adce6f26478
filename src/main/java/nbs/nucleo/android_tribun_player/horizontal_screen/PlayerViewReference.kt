/*
 * Holds optional references to a player view, its control buttons and the controller container;
 * every field defaults to null, so callers must null-check each one.
 */
package nbs.nucleo.android_tribun_player.horizontal_screen

import android.view.View
import nbs.nucleo.core_player.NucleoPlayerView
import nbs.nucleo.core_player.component.NucleoForwardButtonComponent
import nbs.nucleo.core_player.component.NucleoFullScreenButtonComponent
import nbs.nucleo.core_player.component.NucleoPipButtonComponent
import nbs.nucleo.core_player.component.NucleoVideoResolutionButtonComponent

/**
 * All fields are read-only, so changed references come from copy() rather than by mutation.
 */
data class PlayerViewReference (
    val playerView: NucleoPlayerView? = null,
    val fullScreenButton: NucleoFullScreenButtonComponent? = null,
    val pipButton: NucleoPipButtonComponent? = null,
    val videoSettingButton: NucleoVideoResolutionButtonComponent? = null,
    val controllerContainer: View? = null,
    val forwardButtonComponent: NucleoForwardButtonComponent? = null
)
