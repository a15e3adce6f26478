/*
 * Lays out the bookmark screen body and its tab pills, and runs the sheet's delete action.
 * BookmarkContent and BookmarkTabRowContent read the same PagerState: a tab tap moves the pager,
 * and the pager's current page picks which pill is highlighted. The delete call suspends until
 * BottomSheetDeleteAction returns.
 */
package mobile.android.tribun.features.bookmark.presentation.screen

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
import mobile.android.tribun.core.viewmodels.bookmark.BookmarkShortsViewModel
import mobile.android.tribun.core.viewmodels.bookmark.BookmarkVideoViewModel
import mobile.android.tribun.features.bookmark.presentation.BookmarkViewModel
import mobile.android.tribun.features.bookmark.presentation.constants.listTabMenuBookmark
import mobile.android.tribun.shared.ui.theme.BlueTribun
import mobile.android.tribun.shared.ui.theme.DarkGrey
import mobile.android.tribun.shared.ui.theme.DividerBorder
import mobile.android.tribun.ui.playlist.detail.NavigationPlaylistData

/**
 * The body of BookmarkScreen: tab row and pager. With no saved playlist section, the pager gets an
 * empty one.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BookmarkContent(
    pagerState: PagerState,
    appState: DorvanoAppState,
    bottomSheetState: ModalBottomSheetState,
    detailData: NavigationPlaylistData?,
) {
    // BookmarkScreenColumnContent returns a composable lambda that is invoked right here. A null
    // detailData is replaced by one with an empty typeVideo and isFromVideo false, so the column
    // never receives null.
    BookmarkScreenColumnContent(
        pagerState,
        appState,
        bottomSheetState,
        detailData ?: NavigationPlaylistData(typeVideo = "", isFromVideo = false)
    ).invoke()
}

/**
 * One rounded tab per bookmark menu entry, as in PrimaryRoundTabs; a tap scrolls the pager to its
 * page.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun BookmarkTabRowContent(
    pagerState: PagerState,
    appState: DorvanoAppState,
) {
    // Tabs are built in menu list order, so a tab's index is the pager page it stands for; for
    // example, tapping the tab at index 1 calls scrollToPage(1).
    listTabMenuBookmark.forEachIndexed { index, tabItem ->
        val selected = index == pagerState.currentPage
        // scrollToPage jumps without animation and runs in the app state's coroutine scope, since
        // onClick itself can't suspend. The background is drawn after the 2 dp padding, which
        // leaves a gap between pills inside the 37 dp height.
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

/** Deletes the bookmark picked in the sheet, then hides the sheet. */
@OptIn(ExperimentalMaterialApi::class)
suspend fun deleteSelectedBookmarks(
    videoModel: BookmarkVideoViewModel,
    shortsModel: BookmarkShortsViewModel,
    model: BookmarkViewModel,
    bottomSheetState: ModalBottomSheetState,
) = BottomSheetDeleteAction(videoModel, shortsModel, model, bottomSheetState)()
