/*
 * Builds the bookmark screen's body by handing the pager, app and sheet state to
 * BookmarkColumnContent, and supplies the tab headers as a composable lambda. Each time the lambda
 * runs, it reads pagerState.currentPage, so the highlighted tab follows the page shown. A tap
 * launches scrollToPage in appState.coroutineScope because that call suspends. A tab's index is
 * used as its page number, so listTabMenuBookmark must list its entries in the same order as the
 * pager's pages.
 */
package mobile.android.tribun.ui.screens.bookmark

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.launch
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.ui.screens.bookmark.data.listTabMenuBookmark
import mobile.android.tribun.ui.theme.BlueTribun
import mobile.android.tribun.ui.theme.DarkGrey
import mobile.android.tribun.ui.theme.DividerBorder

/** The body of BookmarkScreen: tab row and pager of the news and video lists. */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
internal fun BookmarkScreenContent(
    pagerState: PagerState,
    appState: DorvanoAppState,
    bottomSheetState: ModalBottomSheetState,
) {
    // 0 is passed as the mask argument; the mask parameter of bookmarkTabsContent in this file is
    // never read.
    BookmarkColumnContent(pagerState, appState, 0, bottomSheetState)
}

/**
 * The tab headers for BookmarkColumnContent: one rounded tab per menu entry; a tap scrolls the
 * pager to its page. The third argument is the recomposition mask the caller passes along.
 */
@OptIn(ExperimentalPagerApi::class)
internal fun bookmarkTabsContent(
    pagerState: PagerState,
    appState: DorvanoAppState,
    @Suppress("UNUSED_PARAMETER") dirty: Int,
): @Composable () -> Unit = {
    listTabMenuBookmark.forEachIndexed { index, tabItem ->
        val selected = index == pagerState.currentPage
        // Padding comes before background, so each pill is 37 − 4 = 33dp tall with a gap to its
        // neighbours. While currentPage is 1, the tab at index 1 is drawn in BlueTribun with white
        // text, and the others in DividerBorder with DarkGrey.
        Tab(
            selected = selected,
            onClick = { appState.coroutineScope.launch { pagerState.scrollToPage(index) } },
            modifier = Modifier
                .height(37.dp)
                .padding(2.dp)
                .background(if (selected) BlueTribun else DividerBorder, shape = RoundedCornerShape(20.dp)),
            text = {
                Text(
                    text = tabItem.title,
                    color = if (selected) Color.White else DarkGrey,
                    textAlign = TextAlign.Center
                )
            }
        )
    }
}
