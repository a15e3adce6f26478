/*
 * Opens the comment screen for the video on the currently shown page, mapping that item to detail
 * data before handing it to the activity.
 */
package nbs.nucleo.android_tribun_player

import androidx.compose.runtime.MutableIntState

import nbs.nucleo.android_tribun_player.model.VideoData
import nbs.nucleo.android_tribun_player.model.VideoWrapperVertical
import nbs.nucleo.android_tribun_player.presentation.comment.mapper.toVideoDetailData

internal class CommentVideoAction(
    private val currentVideoData: VideoData,
    private val activity: TribunNucleoDetailVerticalActivity,
    private val currentPage: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // The page is read per click; the cast throws for other item types.
        val currentItem = currentVideoData.items[currentPage.intValue] as VideoWrapperVertical
        activity.navigateToComment(currentItem.toVideoDetailData())
    }
}
