/*
 * Bookmarks the video on the currently shown page by passing its detail data and the given
 * coroutine scope to the activity's bookmark handler.
 */
package nbs.nucleo.android_tribun_player

import androidx.compose.runtime.MutableIntState

import kotlinx.coroutines.CoroutineScope

import nbs.nucleo.android_tribun_player.model.VideoData
import nbs.nucleo.android_tribun_player.model.VideoWrapperVertical
import nbs.nucleo.android_tribun_player.presentation.comment.mapper.toVideoDetailData

internal class BookmarkVideoAction(
    private val currentVideoData: VideoData,
    private val activity: TribunNucleoDetailVerticalActivity,
    private val scope: CoroutineScope,
    private val currentPage: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // The page is read on each click, so it follows swipes; a non-VideoWrapperVertical item
        // throws here.
        val currentItem = currentVideoData.items[currentPage.intValue] as VideoWrapperVertical
        activity.onClickBookmark(
            scope,
            activity.bookmarkViewModel,
            currentItem.toVideoDetailData(),
        )
    }
}
