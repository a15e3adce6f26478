package nbs.nucleo.core_player.base.controller

import androidx.media3.common.Player

/**
 * A control view inside NucleoPlayerView. The view finds every PlayerControl in its tree after
 * inflation, hands it the player, and tells it about buffering and fullscreen changes.
 */
interface PlayerControl {
    fun attachPlayer(player: Player)

    fun detachPlayer()

    fun updateState() {}

    fun onBufferingStateChanged(isBuffering: Boolean) {}

    fun onFullscreenStateChanged(isFullscreen: Boolean) {}
}
