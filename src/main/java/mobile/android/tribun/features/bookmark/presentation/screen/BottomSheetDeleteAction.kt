/*
 * Deletes the bookmark currently selected in the bottom sheet, then hides the sheet. It reads the
 * shared BookmarkRepository.typeModal to pick video, shorts or news, and passes that type's stored
 * selected id to the matching view model.
 */
package mobile.android.tribun.features.bookmark.presentation.screen

import androidx.compose.material.ModalBottomSheetState
import mobile.android.tribun.core.viewmodels.bookmark.BookmarkShortsViewModel
import mobile.android.tribun.core.viewmodels.bookmark.BookmarkVideoViewModel
import mobile.android.tribun.features.bookmark.presentation.BookmarkViewModel
import mobile.android.tribun.repositories.BookmarkRepository

class BottomSheetDeleteAction(
    private val videosViewModel: BookmarkVideoViewModel,
    private val shortsViewModel: BookmarkShortsViewModel,
    private val bookmarkViewModel: BookmarkViewModel,
    private val bottomSheetState: ModalBottomSheetState
) {
    /**
     * Must run in a coroutine because hide() suspends. For the matched type, the selected id must
     * be non-null, or the !! throws before the sheet is hidden.
     */
    suspend operator fun invoke() {
        if (BookmarkRepository.typeModal == "video") {
            videosViewModel.deleteBookmarkVideo(BookmarkRepository.selectedVideoId!!)
        } else if (BookmarkRepository.typeModal == "shorts") {
            shortsViewModel.deleteBookmarkShorts(BookmarkRepository.selectedShortsId!!)
        } else if (BookmarkRepository.typeModal == "news") {
            bookmarkViewModel.deleteBookmarkNews(BookmarkRepository.selectedNewsId!!)
        }
        // This runs after any matched delete call and also when typeModal matches none of the
        // three strings, so the sheet closes either way.
        bottomSheetState.hide()
    }
}
