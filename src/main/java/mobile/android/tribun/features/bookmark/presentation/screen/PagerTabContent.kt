/*
 * Picks which bookmark list composable to show for a pager page index. It looks up the page's
 * entry in listTabMenuBookmark and compares it with the first three entries. The list composable
 * for that entry is then given the app state and bottom sheet state, and the video list also gets
 * the saved playlist data.
 */
package mobile.android.tribun.features.bookmark.presentation.screen

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.google.accompanist.pager.PagerScope
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.bookmark.presentation.constants.listTabMenuBookmark
import mobile.android.tribun.ui.playlist.detail.NavigationPlaylistData

// Content Pager Tab
class PagerTabContent(
    private val appState: DorvanoAppState,
    private val bottomSheetState: ModalBottomSheetState,
    private val savedSectionTo: NavigationPlaylistData
) {
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // An index outside the list throws here. Because branches compare entry values, duplicate
        // entries resolve to the first matching branch, and pages past index 2 draw nothing.
        when (listTabMenuBookmark[page]) {
            listTabMenuBookmark[0] -> {
                BookmarkListNews(
                    appState = appState,
                    bottomSheetState = bottomSheetState
                )
            }
            listTabMenuBookmark[1] -> {
                // For example, page 1 selects this branch, and savedSectionTo is passed on as
                // populateFromPlaylist.
                BookmarkListVideo(
                    appState = appState,
                    bottomSheetState = bottomSheetState,
                    populateFromPlaylist = savedSectionTo
                )
            }
            listTabMenuBookmark[2] -> {
                BookmarkListShorts(
                    appState = appState,
                    bottomSheetState = bottomSheetState
                )
            }
        }
    }
}
