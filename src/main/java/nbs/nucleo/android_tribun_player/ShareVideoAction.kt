/*
 * Passes the video item on the currently shown page to the activity's share handler, without
 * mapping it first.
 */
package nbs.nucleo.android_tribun_player

import androidx.compose.runtime.MutableIntState

import nbs.nucleo.android_tribun_player.model.VideoData
import nbs.nucleo.android_tribun_player.model.VideoWrapperVertical

internal class ShareVideoAction(
    private val currentVideoData: VideoData,
    private val activity: TribunNucleoDetailVerticalActivity,
    private val currentPage: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // The index and the cast are checked at click time; a non-VideoWrapperVertical item
        // throws.
        val currentItem = currentVideoData.items[currentPage.intValue] as VideoWrapperVertical
        activity.onClickShare(currentItem)
    }
}
