/*
 * Builds the detail screen as an extension on TribunNucleoDetailActivity. It turns the activity's
 * and view models' flows into Compose state, starts the side effects, and passes every collected
 * value into a Scaffold built from DetailTopBar, DetailSnackbarHost and DetailContent. Any new
 * emission from a collected flow recomposes this function with fresh values. The expanded flag is
 * the only state owned here, and both observeExpanded and the top bar's callback write it.
 */
package nbs.nucleo.android_tribun_player

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
internal fun TribunNucleoDetailActivity.DetailScreenContent() {
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    val userMe = viewModel.userMeResponse.collectAsState().value
    val detailVod = viewModel.detailVodResponse.collectAsState().value
    val detailVodOthers = viewModel.detailVodOthers.collectAsState().value
    val detailVodLive = viewModel.detailVodLiveResponse.collectAsState().value
    val detailVodLiveRelated = viewModel.detailVodLiveRelatedResponse.collectAsState().value
    val context = LocalContext.current
    val isBookmarked by isBookmarkedState.collectAsState()
    val bookmarkVideoState = bookmarkViewModel.stateBookmarkVideo.collectAsState().value
    val uiStateTransition by uiStateTransition.collectAsState()
    val liveViewCount by viewModel.liveViewCount.collectAsState()
    // Survives recomposition through remember, but starts false again if this composable leaves
    // and re-enters composition.
    var isExpanded by remember { mutableStateOf(false) }
    // These three use collectAsStateWithLifecycle, so their collection pauses while the lifecycle
    // is below STARTED; the flows above keep collecting while composed.
    val paginationState by viewModel.paginationState.collectAsStateWithLifecycle()
    val playlistVideos by viewModel.playlistVideos.collectAsStateWithLifecycle()
    val selectedPlaylistVideoIndex by viewModel.selectedPlaylistVideoIndex.collectAsStateWithLifecycle()

    // Restarts on each change of xid, which cancels any run of handleXidChanged still in progress.
    LaunchedEffect(xid) {
        handleXidChanged(context)
    }
    // Keyed on the message, so an identical message in a later state does not show the snackbar
    // again.
    LaunchedEffect(bookmarkVideoState.message) {
        showBookmarkMessage(bookmarkVideoState, snackbarHostState)
    }
    // Unit keys run these effects once per composition and cancel them when the screen leaves
    // composition.
    LaunchedEffect(Unit) {
        collectPlayerEvents()
    }
    LaunchedEffect(Unit) {
        observeExpanded(context) { isExpanded = it }
    }

    Scaffold(
        topBar = {
            DetailTopBar(uiStateTransition, isBookmarked, coroutineScope, isExpanded) { isExpanded = it }
        },
        snackbarHost = {
            DetailSnackbarHost(snackbarHostState, context)
        },
    ) { paddingValues ->
        DetailContent(
            paddingValues,
            context,
            detailVodLive,
            detailVodLiveRelated,
            userMe,
            detailVod,
            detailVodOthers,
            liveViewCount,
            paginationState,
            playlistVideos,
            selectedPlaylistVideoIndex,
        )
    }
}
