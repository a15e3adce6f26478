/*
 * Saves a new PiP position to player preferences, then publishes it through the activity's PiP
 * state.
 */
package nbs.nucleo.android_tribun_player

import nbs.nucleo.android_tribun_player.model.PipPositionData

internal class PipPositionAction(private val activity: TribunNucleoDetailVerticalActivity) : (PipPositionData) -> Unit {
    override fun invoke(data: PipPositionData) {
        activity.playerPreferenceManager.setPipPosition(data)
        activity._pipState.value = data
    }
}
