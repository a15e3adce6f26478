/*
 * Shared no-op listener that receives a media3 Player and ignores it.
 */
package nbs.nucleo.android_tribun_player.vertical_screen

import androidx.media3.common.Player

object VideosPagerPlayerListener : (Player) -> Unit {
    override fun invoke(player: Player) {}
}
