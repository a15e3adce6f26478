package nbs.nucleo.android_tribun_player

import mobile.android.tribun.core.viewmodels.bookmark.BookmarkVideoViewModel
import nbs.nucleo.android_tribun_player.analytics.TrackDetailVOD
import nbs.nucleo.android_tribun_player.presentation.comment.mapper.toVideoDetailData
import nbs.nucleo.android_tribun_player.presentation.detail_video.toVideoDetail
import nbs.nucleo.android_tribun_player.utils.TribunUiState
import nbs.nucleo.android_tribun_player.viewmodel.TribunDetailVodViewModel

/**
 * Handles bookmark toggle for video content.
 */
internal suspend fun TribunNucleoDetailActivity.toggleBookmark(
    viewModel: TribunDetailVodViewModel,
    bookmarkViewModel: BookmarkVideoViewModel
) {
    // Both states are read once here, so the branching below works on this snapshot even if the
    // flows change while the bookmark calls suspend.
    val vodState = viewModel.detailVodResponse.value
    val liveState = viewModel.detailVodLiveResponse.value

    // Check login
    if (!bookmarkViewModel.isLoggedIn()) {
        // Guests go to login, and nothing is saved, deleted or tracked.
        navigateToLogin()
        return
    }

    // Prevent concurrent operations
    if (bookmarkViewModel.stateBookmarkVideo.value.isLoading) return

    // Handle success states
    when (vodState) {
        is TribunUiState.Success -> {
            // A Success with null data or a null xid ends the toggle without doing anything.
            val vod = vodState.data ?: return
            val itemId = vod.xid ?: return
            if (bookmarkViewModel.isBookmarkedVideo(itemId)) {
                bookmarkViewModel.deleteBookmarkVideo(itemId)
            } else {
                bookmarkViewModel.saveBookmarkVideo(vod.toVideoDetailData())
                // Analytics fire only on save, never on delete.
                TrackDetailVOD.trackBookmarkVODEvent(analyticsViewModel, vod)
            }
        }
        else -> {
            // The live response is consulted only when the VOD state is not Success. If neither
            // state is Success, the tap does nothing.
            when (liveState) {
                is TribunUiState.Success -> {
                    val live = liveState.data ?: return
                    val itemId = live.xid ?: return
                    if (bookmarkViewModel.isBookmarkedVideo(itemId)) {
                        bookmarkViewModel.deleteBookmarkVideo(itemId)
                    } else {
                        bookmarkViewModel.saveBookmarkVideo(live.toVideoDetail().toVideoDetailData())
                        TrackDetailVOD.trackBookmarkVODEvent(analyticsViewModel, live)
                    }
                }
                else -> Unit
            }
        }
    }
}
