/*
 * Deletes the bookmark selected in BookmarkRepository's shared state, choosing video or news by
 * typeModal, then hides the sheet.
 */
package mobile.android.tribun.ui.screens.bookmark

import androidx.compose.material.ModalBottomSheetState

import mobile.android.tribun.repositories.BookmarkRepository

internal suspend fun deleteBookmarkSelection(
    bookmarkViewModel: BookmarkViewModel, bottomSheetState: ModalBottomSheetState,
) {
    when (BookmarkRepository.typeModal) {
        "video" -> {
            // The video id is stored in another type and converted with toInt.
            bookmarkViewModel.deleteBookmarkVideo(BookmarkRepository.selectedVideoId!!.toInt())
        }
        "news" -> {
            bookmarkViewModel.deleteBookmarkNews(BookmarkRepository.selectedNewsId!!)
        }
    }
    // Runs for any typeModal, including unmatched ones.
    bottomSheetState.hide()
}
