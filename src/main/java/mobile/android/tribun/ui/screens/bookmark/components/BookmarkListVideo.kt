/*
 * Shows the user's bookmarked videos as a lazily built list backed by BookmarkViewModel, with a
 * centred spinner while loading. Tapping an item writes the selection into shared
 * BookmarkRepository fields and then opens the given modal bottom sheet.
 */
package mobile.android.tribun.ui.screens.bookmark.components

import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Surface
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.repositories.BookmarkRepository
import mobile.android.tribun.ui.screens.bookmark.BookmarkViewModel

@Composable
fun BookmarkListVideo(
    appState : DorvanoAppState,
    bottomSheetState: ModalBottomSheetState,
    model: BookmarkViewModel = hiltViewModel()

) {
    // Each new value emitted by stateBookmarkVideo triggers recomposition, switching between the
    // spinner and the list.
    val state by model.stateBookmarkVideo.collectAsState()

    // Keyed on Unit, the load runs once when this composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit, block = {
        model.loadBookmarkVideo()

    })

    Surface(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()) {
                // While isLoading is true, only the spinner shows, even if state.list already
                // holds items.
                if(state.isLoading) {
                    Box(modifier = Modifier
                        .fillMaxSize(),
                        contentAlignment = Alignment.Center)
                    {
                        CircularProgressIndicator(modifier = Modifier.size(40.dp))
                    }
                }else {
                    LazyColumn(modifier = Modifier.fillMaxHeight()) {
                        items(state.list) { baca ->
                            ItemBookmarkVideo(appState, baca,{ id ->
                                appState.coroutineScope.launch {
                                    // These shared fields are set before show() is called, so they
                                    // already hold the video selection when the sheet opens.
                                    BookmarkRepository.typeModal = "video"
                                    BookmarkRepository.selectedVideoId = id.toString()
                                    // show() is a suspending call, which is why the click handler
                                    // launches it in appState's coroutine scope.
                                    bottomSheetState.show()
                                    Log.d("TAG", "BookmarkListNews: $id")
                                }
                            })
                        }
                    }
                }


    }
}
