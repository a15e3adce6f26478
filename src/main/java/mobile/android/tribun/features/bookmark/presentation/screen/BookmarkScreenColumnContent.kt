/*
 * Builds the bookmark screen body as a tab row on top and a horizontal pager below it. Both are
 * driven by the same PagerState, so the selected tab follows the visible page. Tab items come from
 * BookmarkTabRowContent. Each page is drawn by a new PagerTabContent, which gets the app state,
 * bottom sheet state and saved playlist data held by this class.
 */
package mobile.android.tribun.features.bookmark.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.bookmark.presentation.constants.listTabMenuBookmark
import mobile.android.tribun.ui.playlist.detail.NavigationPlaylistData

class BookmarkScreenColumnContent(
    private val pagerState: PagerState,
    private val appState: DorvanoAppState,
    private val bottomSheetState: ModalBottomSheetState,
    private val savedSectionTo: NavigationPlaylistData
) {
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun invoke() {
        Column(
            modifier = Modifier.background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // selectedTabIndex reads pagerState.currentPage, so a swipe or tab tap recomposes the
            // row with the new index. The empty indicator and divider lambdas mean no underline or
            // separator line is drawn.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .background(Color.White),
                containerColor = Color.White,
                indicator = { },
                divider = { },
                tabs = {
                    BookmarkTabRowContent(
                        pagerState = pagerState,
                        appState = appState
                    )
                }
            )
//            Content Pager
            HorizontalPager(
                count = listTabMenuBookmark.size,
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                state = pagerState
            ) { page ->
                with(PagerTabContent(appState = appState, bottomSheetState = bottomSheetState, savedSectionTo = savedSectionTo)) {
                    // Calling invoke through this@HorizontalPager passes the PagerScope receiver
                    // that PagerTabContent's extension operator needs, while with(...) makes the
                    // PagerTabContent instance the dispatch receiver. The pager count is
                    // listTabMenuBookmark.size, so each page index given here is a valid index
                    // into that list.
                    this@HorizontalPager.invoke(page)
                }
            }
        }
    }
}
