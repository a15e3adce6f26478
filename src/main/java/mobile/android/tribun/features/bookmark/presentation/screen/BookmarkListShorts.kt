/*
 * Shows the user's bookmarked short videos as a scrollable list of small video cards, with a
 * centered spinner while they load. On first composition it records a screen view and asks the
 * bookmark view model to load, then redraws from that view model's state flow. Tapping a card
 * opens the player with only that video. Tapping its option control writes the kind and id into
 * shared fields on BookmarkRepository before showing the caller's bottom sheet, so the sheet can
 * read them once it opens.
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.core.viewmodels.bookmark.BookmarkShortsViewModel
import mobile.android.tribun.repositories.BookmarkRepository
import mobile.android.tribun.tribunkit.components.VideoCardSmall
import mobile.android.tribun.viewmodels.AnalyticsViewModel
import nbs.nucleo.android_tribun_player.model.VideoData
import nbs.nucleo.android_tribun_player.presentation.comment.mapper.toWrapperVideo
import nbs.nucleo.android_tribun_player.presentation.navigation.NavigationProvider
import nbs.nucleo.android_tribun_player.utils.getValueOrEmpty

/**
 * Both view models default to Hilt instances from the nearest view model store owner, so callers
 * usually pass only the app state and the sheet state.
 */
@Composable
fun BookmarkListShorts(
    appState: DorvanoAppState,
    bottomSheetState: ModalBottomSheetState,
    bookmarkViewModel: BookmarkShortsViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // This can be null, and the detail tap calls it with a safe call, so in that case tapping a
    // card does nothing.
    val navigator = NavigationProvider.appNavigator
    val state by bookmarkViewModel.stateBookmarkShorts.collectAsStateWithLifecycle()

    // The Unit key runs this block once each time the screen enters composition, not on
    // recomposition, so tracking and loading repeat only when the screen is shown again.
    LaunchedEffect(Unit) {
        analyticsViewModel.trackScreen("BookmarkScreen - Shorts", "BookmarkScreen")
        bookmarkViewModel.loadBookmarkedShorts()
    }
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        // While isLoading is true the list is not shown at all, and a finished empty list renders
        // an empty column.
        if (state.isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(modifier = Modifier.size(40.dp))
            }
        } else {
            LazyColumn(modifier = Modifier.fillMaxHeight()) {
                // The detail tap wraps the single item in VideoData and passes its categories
                // through getValueOrEmpty, so the player gets just this short and an empty
                // category value instead of a missing one.
                items(state.list) { item ->
                    VideoCardSmall(
                        item = item,
                        onClickDetail = {
                            navigator?.navigateToPlayer(
                                context = context,
                                videoOrientation = 2,
                                xid = item.xid,
                                data = VideoData(listOf(item.toWrapperVideo())),
                                categoryXid = item.categories.getValueOrEmpty()
                            )
                        },
                        onClickOption = { xid ->
                            // Open the bookmark options sheet for the selected short
                            appState.coroutineScope.launch {
                                // These fields are set before show() so that the sheet finds the
                                // shorts type and the selected id already in place when it
                                // appears.
                                BookmarkRepository.typeModal = "shorts"
                                BookmarkRepository.selectedShortsId = xid
                                bottomSheetState.show()
                            }
                        }
                    )
                }
            }
        }
    }
}
