/*
 * Shows the user's bookmarked videos as a scrolling list, driven by a view model whose state flow
 * is collected here. On first composition it logs a screen view and asks the view model to load
 * the bookmarks. It then draws either a spinner or the list, depending on the loading flag in that
 * state. Each row can open an option sheet, after shared repository fields are set to the chosen
 * video, or can navigate to a playlist or to the player.
 */
package mobile.android.tribun.features.bookmark.presentation.screen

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.core.viewmodels.bookmark.BookmarkVideoViewModel
import mobile.android.tribun.features.bookmark.presentation.components.ItemBookmarkVideo
import mobile.android.tribun.repositories.BookmarkRepository
import mobile.android.tribun.ui.playlist.detail.NavigationPlaylistData
import mobile.android.tribun.viewmodels.AnalyticsViewModel
import nbs.nucleo.android_tribun_player.presentation.navigation.NavigationProvider

/**
 * Hilt supplies both view models unless the caller passes its own, and populateFromPlaylist is
 * handed unchanged to every row.
 */
@Composable
fun BookmarkListVideo(
    appState: DorvanoAppState,
    bottomSheetState: ModalBottomSheetState,
    bookmarkViewModel: BookmarkVideoViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel(),
    populateFromPlaylist: NavigationPlaylistData? = null
) {
    // Keyed on Unit, so tracking and loading run once when this composable enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        analyticsViewModel.trackScreen("BookmarkScreen - Video", "BookmarkScreen")
        bookmarkViewModel.loadBookmarkedVideos()
    }

    // Collection pauses while the lifecycle is below STARTED, so the list only updates while the
    // screen is visible.
    val state = bookmarkViewModel.stateBookmarkVideo.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // This may be null, in which case the safe call in the player branch below does nothing.
    val appNavigator = NavigationProvider.appNavigator

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        if (state.value.isLoading) {
            // Tampilkan loading indicator
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp)
                )
            }
        } else {
            // When loading has finished and the list is empty, this renders no rows and no
            // placeholder.
            LazyColumn(
                modifier = Modifier.fillMaxHeight()
            ) {
                items(state.value.list) { item ->
                    ItemBookmarkVideo(
                        appState,
                        item,
                        onClickOption = { id ->
                            appState.coroutineScope.launch {
                                // Both fields are written before show() suspends, so they already
                                // hold this row's values when the sheet starts to appear. The
                                // launch is needed because show() is a suspend function.
                                BookmarkRepository.typeModal = "video"
                                BookmarkRepository.selectedVideoId = id
                                bottomSheetState.show()
                            }
                        },
                        onNavigate = { openPlaylist ->
                            if (openPlaylist) {
                                // The item's xid is appended to the route as a query value, so an
                                // xid of abc gives PlaylistDetail?xid=abc.
                                appState.navigate("PlaylistDetail?xid=" + item.xid)
                            } else {
                                // isRewatch is true only when categories is exactly "REWATCH"; any
                                // other value, including null, gives false.
                                appNavigator?.navigateToPlayer(
                                    context,
                                    1,
                                    item.xid,
                                    isRewatch = item.categories == "REWATCH"
                                )
                            }
                        },
                        populateFromPlaylist = populateFromPlaylist
                    )
                }
            }
        }
    }
}
