/*
 * Lays out the bookmark screen as a tab row above a horizontal pager, both driven by one
 * PagerState. The highlighted tab follows the pager's current page. Each pager page picks its list
 * by the matching entry of listTabMenuBookmark: news for the first entry and video for the second.
 * Both lists receive the app state and the shared bottom sheet state.
 */
package mobile.android.tribun.ui.screens.bookmark

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import mobile.android.tribun.ui.screens.bookmark.components.BookmarkListNews
import mobile.android.tribun.ui.screens.bookmark.components.BookmarkListVideo
import mobile.android.tribun.ui.screens.bookmark.data.listTabMenuBookmark

@Composable
@OptIn(ExperimentalPagerApi::class)
internal fun BookmarkColumnContent(
    pagerState: PagerState,
    appState: DorvanoAppState,
    dirty: Int,
    bottomSheetState: ModalBottomSheetState,
) {

    // Built once per composition from the pager state, app state and dirty, then invoked inside
    // the TabRow content slot to draw the tabs.
    val tabsContent = bookmarkTabsContent(pagerState, appState, dirty)

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Menu Tabs
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .background(Color.White),
            containerColor = Color.White,
            indicator = {
                Spacer(
                    modifier = Modifier
                )
            },
            divider = {
                Spacer(
                    modifier = Modifier
                )
            }
        ) { tabsContent() }


        // The page count comes from listTabMenuBookmark.size, but only pages whose entry equals
        // entry 0 or entry 1 render anything; any third entry would give an empty page.
        HorizontalPager(
            count = listTabMenuBookmark.size,
            modifier = Modifier
                .fillMaxSize(),
            state = pagerState,
            itemSpacing = 0.dp
        ) { page ->
            when (listTabMenuBookmark[page]) {
                // Entries are matched by equality, not by index, so page 0 shows news because its
                // entry equals listTabMenuBookmark[0].
                listTabMenuBookmark[0] -> BookmarkListNews(
                    appState = appState, bottomSheetState = bottomSheetState
                )

                listTabMenuBookmark[1] -> BookmarkListVideo(
                    appState = appState, bottomSheetState = bottomSheetState
                )
            }
        }
    }
}
