/*
 * Shows bookmarked news as a scrolling list, or a spinner while the view model's bookmark state
 * reports loading. The list comes from the view model's state flow, which one load call fills when
 * the composable first enters composition. Tapping an item's option stores the type "news" and the
 * item id on BookmarkRepository, then shows the bottom sheet. Tapping the item stores it there and
 * navigates to the detail route with its id and site.
 */
package mobile.android.tribun.ui.screens.bookmark.components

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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.repositories.BookmarkRepository
import mobile.android.tribun.ui.screens.bookmark.BookmarkViewModel

/**
 * The caller supplies the app state, used for its coroutine scope and navigation, and the sheet
 * state to show. The view model defaults to a Hilt-provided instance.
 */
@Composable
fun BookmarkListNews(appState: DorvanoAppState, bottomSheetState : ModalBottomSheetState, model: BookmarkViewModel = hiltViewModel()) {
    // Recomposes each time the view model's bookmark state flow emits.
    val state by model.stateBookmarkNews.collectAsState();


    // Keyed on Unit, so the load runs once per entry into composition, not on every recomposition.
    LaunchedEffect(
        key1 = Unit,
        block = {
            model.loadBookmarkNews()
        })

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {

        // While loading, a centered 40dp spinner replaces the list; an empty list renders no rows.
        if (state.isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(40.dp))
            }
        } else {
            LazyColumn (verticalArrangement = Arrangement.Top){

                items(state.list) { item ->

                        ItemBookmark(item = item, onClickOption = { id ->

                            // Remember the selected bookmark and open the bottom sheet for it
                            appState.coroutineScope.launch {
                                BookmarkRepository.typeModal = "news"

                                BookmarkRepository.selectedNewsId = id

                                // show() suspends, hence the launch; both repository fields are
                                // set before the sheet opens.
                                bottomSheetState.show()
                                Log.d("TAG", "BookmarkListNews: $id")
                            }
                        }, onClickDetail = {

                            BookmarkRepository.selectedNews = item

                            appState.navigateWithStack("DETAIL_NEWS?id=${item.id}&section=${item.site}")

                        })



                }


            }
        }

    }
}
