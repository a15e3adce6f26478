/*
 * On a page change, stores the new page index, then sends the fixed values 0 and 2 as resolution
 * and playback speed.
 */
package nbs.nucleo.android_tribun_player

import androidx.compose.runtime.MutableIntState

internal class ResolutionAction(
    private val activity: TribunNucleoDetailVerticalActivity,
    private val currentPage: MutableIntState,
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        currentPage.intValue = i
        activity.playerViewModel.updateResolution(0)
        activity.playerViewModel.updatePlaybackSpeed(2)
    }
}
