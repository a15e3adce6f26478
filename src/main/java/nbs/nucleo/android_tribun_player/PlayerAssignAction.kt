/*
 * Records the active player on the activity and hands the same player to its PiP transition
 * manager.
 */
package nbs.nucleo.android_tribun_player

import androidx.media3.common.Player

internal class PlayerAssignAction(private val activity: TribunNucleoDetailVerticalActivity) : (Player) -> Unit {
    override fun invoke(player: Player) {
        activity.currentPlayer = player
        activity.pipTransitionManager.setPlayer(player)
    }
}
