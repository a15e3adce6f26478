package nbs.nucleo.android_tribun_player

import mobile.android.tribun.core.domain.model.VideoDetailData
import mobile.android.tribun.core.viewmodels.bookmark.BookmarkShortsViewModel
import nbs.nucleo.android_tribun_player.utils.getValueOrEmpty

suspend fun toggleBookmark(
    data: VideoDetailData?,
    viewmodel: mobile.android.tribun.core.viewmodels.bookmark.BookmarkShortsViewModel,
    activity: TribunNucleoDetailVerticalActivity
) {
    // Exits early only when there is no video and a bookmark request is in flight; a null video
    // otherwise still reaches the login check below.
    if (data == null && viewmodel.stateBookmarkShorts.value.isLoading) return

    // Logged-out users go to login before any bookmark lookup, so nothing is saved or deleted for
    // them.
    if (!viewmodel.isLoggedIn()) {
        activity.navigateToLogin()
        return
    }

    data?.let { safeVideo ->
        val newsId = safeVideo.xid
        // A video without xid is ignored, since the id keys both the lookup and the delete.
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

                // Analytics is sent only on save, never on delete.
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
                activity.analyticsViewModel.trackEvent(
                    "bookmark_content",
                    itemBookmark
                )
            }
        }
    }
}
