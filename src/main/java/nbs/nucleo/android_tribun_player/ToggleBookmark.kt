/*
 * Toggles a bookmark for the video being watched: save it if absent, delete it if present, and
 * record analytics only on save. The activity extension reads the VOD or live detail response from
 * the view model and uses the video bookmark store. The top-level function takes a shorts video
 * directly and uses the shorts bookmark store. A user who is not logged in is sent to login and
 * nothing is toggled.
 */
package nbs.nucleo.android_tribun_player

import mobile.android.tribun.core.viewmodels.bookmark.BookmarkVideoViewModel
import nbs.nucleo.android_tribun_player.analytics.TrackDetailVOD
import nbs.nucleo.android_tribun_player.presentation.comment.mapper.toVideoDetailData
import nbs.nucleo.android_tribun_player.presentation.detail_video.toVideoDetail
import nbs.nucleo.android_tribun_player.utils.TribunUiState
import nbs.nucleo.android_tribun_player.viewmodel.TribunDetailVodViewModel
import mobile.android.tribun.core.domain.model.VideoDetailData
import mobile.android.tribun.core.viewmodels.bookmark.BookmarkShortsViewModel
import nbs.nucleo.android_tribun_player.utils.getValueOrEmpty

/**
 * Handles bookmark toggle for video content.
 */
internal suspend fun TribunNucleoDetailActivity.toggleBookmark(
    viewModel: TribunDetailVodViewModel,
    bookmarkViewModel: BookmarkVideoViewModel
) {
    // Both responses are read before the login check, but they are used only once login and the
    // loading guard have passed.
    val vodState = viewModel.detailVodResponse.value
    val liveState = viewModel.detailVodLiveResponse.value

    // Check login
    if (!bookmarkViewModel.isLoggedIn()) {
        navigateToLogin()
        return
    }

    // Prevent concurrent operations
    if (bookmarkViewModel.stateBookmarkVideo.value.isLoading) return

    // Handle success states
    when (vodState) {
        is TribunUiState.Success -> {
            // A null payload or xid ends the toggle silently, with no bookmark change and no
            // event.
            val vod = vodState.data ?: return
            val itemId = vod.xid ?: return
            // The current bookmark status decides the direction, so repeated taps alternate
            // between save and delete.
            if (bookmarkViewModel.isBookmarkedVideo(itemId)) {
                bookmarkViewModel.deleteBookmarkVideo(itemId)
            } else {
                bookmarkViewModel.saveBookmarkVideo(vod.toVideoDetailData())
                TrackDetailVOD.trackBookmarkVODEvent(analyticsViewModel, vod)
            }
        }
        else -> {
            // Live data is consulted only when the VOD response is not Success, so a loaded VOD
            // always takes priority.
            when (liveState) {
                is TribunUiState.Success -> {
                    val live = liveState.data ?: return
                    val itemId = live.xid ?: return
                    if (bookmarkViewModel.isBookmarkedVideo(itemId)) {
                        bookmarkViewModel.deleteBookmarkVideo(itemId)
                    } else {
                        // A live item is first converted with toVideoDetail and then with
                        // toVideoDetailData, so it reaches the bookmark store in the same form as
                        // a VOD.
                        bookmarkViewModel.saveBookmarkVideo(live.toVideoDetail().toVideoDetailData())
                        TrackDetailVOD.trackBookmarkVODEvent(analyticsViewModel, live)
                    }
                }
                else -> Unit
            }
        }
    }
}


/**
 * The loading guard runs before the login check here, which is the reverse of the order in the
 * activity version above.
 */
suspend fun toggleBookmark(
    data: VideoDetailData?,
    viewmodel: mobile.android.tribun.core.viewmodels.bookmark.BookmarkShortsViewModel,
    activity: TribunNucleoDetailVerticalActivity
) {
    // Exits early while a bookmark request is in flight; otherwise a null video still reaches the
    // login check below.
    if (viewmodel.stateBookmarkShorts.value.isLoading) return

    if (!viewmodel.isLoggedIn()) {
        activity.navigateToLogin()
        return
    }

    // After the login check passes, a null video or null xid leaves the bookmark state unchanged.
    data?.let { safeVideo ->
        val newsId = safeVideo.xid
        if (newsId != null) {
            val isBookmarked =
                viewmodel.isBookmarkedShorts(newsId)
            if (isBookmarked) {
                viewmodel.deleteBookmarkShorts(
                    newsId
                )
            } else {
                viewmodel.saveBookmarkShorts(
                    safeVideo
                )

                // The event properties are built only on save; domain and contentType are fixed
                // strings, and the rest pass through getValueOrEmpty from the video's fields.
                val itemBookmark = mapOf(
                    "contentID" to getValueOrEmpty(safeVideo.xid),
                    "title" to getValueOrEmpty(safeVideo.title),
                    "domain" to "video",
                    "section" to getValueOrEmpty(safeVideo.section),
                    "tag" to getValueOrEmpty(safeVideo.tagging),
                    "keywords" to getValueOrEmpty(safeVideo.keywords),
                    "editor" to getValueOrEmpty(safeVideo.editor),
                    "writer" to getValueOrEmpty(safeVideo.writer),
                    "contentType" to "Video",
                )
                // Sent under the event name "bookmark_content" through the activity's analytics
                // view model.
                activity.analyticsViewModel.trackEvent(
                    "bookmark_content",
                    itemBookmark
                )
            }
        }
    }
}
