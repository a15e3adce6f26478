/*
 * Shows the bookmarked news as a scrolling list, loads it once when the screen enters composition,
 * and shows a spinner while the view model's state reports loading. Tapping a row's option writes
 * the target into BookmarkRepository's shared fields and then opens the modal bottom sheet.
 * Tapping the row itself stores the item there and navigates to the detail route, built from the
 * item's id and site.
 */
package mobile.android.tribun.features.bookmark.presentation.screen

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.bookmark.presentation.BookmarkViewModel
import mobile.android.tribun.features.bookmark.presentation.components.ItemBookmark
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.repositories.BookmarkRepository
import mobile.android.tribun.viewmodels.AnalyticsViewModel

@Composable
fun BookmarkListNews(
    appState: DorvanoAppState,
    bottomSheetState: ModalBottomSheetState,
    bookmarkViewModel: BookmarkViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel()
) {
    // Collected with the lifecycle, so updates are only taken while the screen is at least
    // started. Each change to the loading flag or the list recomposes the screen.
    val state by bookmarkViewModel.stateBookmarkNews.collectAsStateWithLifecycle()

    // Keyed on Unit, so screen tracking and the bookmark load run once per entry into composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        analyticsViewModel.trackScreen("BookmarkScreen - News", "BookmarkScreen")
        bookmarkViewModel.loadBookmarkNews()
    }

    Surface(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)
    ) {

        // While loading, the list is not drawn at all, and the spinner is centred in the full
        // surface.
        if (state.isLoading) {
            // Loading
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(modifier = Modifier.size(40.dp))
            }
        } else {

            LazyColumn(
                modifier = Modifier.background(Color.White),
                verticalArrangement = Arrangement.Top
            ) {

                // Each NewsItem becomes one ItemBookmark row. An empty list draws nothing, with no
                // placeholder.
                items(state.list) { item: NewsItem ->
                    ItemBookmark(
                        item = item,
                        onClickOption = { newsId ->
                            appState.coroutineScope.launch {
                                // This runs in appState's scope because show() suspends. The type
                                // and id are written before the sheet is shown, so both are set
                                // once it appears.
                                BookmarkRepository.typeModal = "news"
                                BookmarkRepository.selectedNewsId = newsId
                                bottomSheetState.show()
                                Log.d("TAG", "BookmarkListNews: ${newsId}")
                            }
                        },
                        onClickDetail = {
                            BookmarkRepository.selectedNews = item
                            appState.navigateWithStack("DETAIL_NEWS?id=${item.id}&section=${item.site}")
                        }
                    )

                }
            }
        }

    }
}
