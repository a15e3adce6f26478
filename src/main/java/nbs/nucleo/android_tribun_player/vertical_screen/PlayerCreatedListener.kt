package nbs.nucleo.android_tribun_player.vertical_screen

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

/**
 * Listener for player creation
 * @property onPlayerCreated Callback invoked when player is created
 * @property currentPlayer Current player state
 */
internal class PlayerCreatedListener(
    private val onPlayerCreated: (Player?) -> Unit,
    private val currentPlayer: MutableState<Player?>
) : (Player?) -> Unit {
    override fun invoke(player: Player?) {
        // Stored before the callback runs, so the callback can read the new player from state;
        // null is stored too.
        currentPlayer.value = player
        onPlayerCreated(player)
    }
}
