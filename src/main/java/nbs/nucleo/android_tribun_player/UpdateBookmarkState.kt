/*
 * Matches the activity's selected video and bookmarked flag to the current page.
 */
package nbs.nucleo.android_tribun_player

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.update
import nbs.nucleo.android_tribun_player.model.VideoData

suspend fun updateBookmarkState(
    activity: TribunNucleoDetailVerticalActivity,
    currentVideoData: VideoData,
    currentPage: MutableIntState
) {
    // An out-of-range page leaves selectedVideo null, so the flag below becomes false. For
    // example, index 5 with 3 items gives null.
    activity.selectedVideo = currentVideoData.items.elementAtOrNull(currentPage.intValue)
    // Refresh the bookmark flag for the newly selected video
    activity._isBookmarkedState.update {
        activity.selectedVideo != null && activity.bookmarkViewModel.isBookmarkedShorts(
            activity.selectedVideo!!.xid
        )
    }
}
