/*
 * Shows a playlist's details and videos, and handles sharing, bookmarking and a toast overlay on
 * top of the content. It collects the view model's flows into Compose state and hands the results
 * and a remembered PlaylistDetailEvent to PlaylistDetailContent. Side effects run in keyed
 * LaunchedEffect blocks: the first load, the share chooser, bookmark re-checks and bookmark
 * toasts. The bookmark flag and the toast visibility flag are kept as State holders, so helper
 * calls can read and write the same values the UI draws from.
 */
package mobile.android.tribun.ui.playlist.detail

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import mobile.android.tribun.core.viewmodels.bookmark.BookmarkVideoViewModel
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty
import mobile.android.tribun.ui.playlist.detail.components.PlaylistToasterComponent
import mobile.android.tribun.ui.playlist.detail.state.PlaylistDetailEvent
import nbs.nucleo.android_tribun_player.data.playlist.model.VideoItem

@Composable
fun PlaylistDetailScreen(
    modifier: Modifier = Modifier,
    xid: String,
    onBackClick: () -> Unit,
    onCoverClick: (String) -> Unit,
    onPlayAllPlaylistVideos: (xid: String, totalItems: Int, playlistTitle: String) -> Unit,
    onNavigateToBookmarkList: (NavigationPlaylistData) -> Unit = {},
    onNavigateToPlayer: (
        xid: String,
        totalItems: Int,
        coverImage: List<VideoItem>,
        playlistName: String
    ) -> Unit,
    viewModel: PlaylistDetailViewModel = hiltViewModel(),
    bookmarkViewModel: BookmarkVideoViewModel = hiltViewModel(),
    navigateToHome: () -> Unit = {},
    navigateToLogin: () -> Unit = {}
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The State holder is kept as well as the delegated value, because launchBookmarkAsync
    // receives the holder itself rather than a snapshot of the value.
    val playlistDetailAndVideosState = viewModel.playlistDetailAndVideos.collectAsStateWithLifecycle()
    val playlistDetailAndVideos by playlistDetailAndVideosState
    val paginationState by viewModel.paginationState.collectAsStateWithLifecycle()
    val refreshIndicatorState by viewModel.refreshIndicatorState.collectAsStateWithLifecycle()
    val sharePlaylist by viewModel.sharePlaylist.collectAsState()
    // This is passed as a holder to launchBookmarkAsync, so writes made there reach the same flag
    // that PlaylistDetailContent reads.
    val isBookmarkedState = remember { mutableStateOf(false) }
    var isBookmarked by isBookmarkedState
    val coroutineScope = rememberCoroutineScope()
    val bookmarkedResponse = bookmarkViewModel.stateBookmarkVideo.collectAsState().value
    // The holder is handed to ToastHideAction, which is launched every time a toast is shown.
    val showToastState = remember { mutableStateOf(false) }
    var showToast by showToastState
    var toastMessage by remember { mutableStateOf("") }
    var isSuccess by remember { mutableStateOf(true) }
    var showButton by remember { mutableStateOf(false) }

    // This lambda is remembered with no keys, so it is created once. It still reads the current
    // playlistDetailAndVideos each time it runs, because the delegate reads the State on every
    // call.
    val updateBookmarkStatus = remember {
        {
            coroutineScope.launch {
                isBookmarked = bookmarkViewModel.isBookmarkedVideo(
                    playlistDetailAndVideos.detail?.xid.getValueOrEmpty()
                )
            }
        }
    }

    // The message, colour and button flags are set before showToast, so the overlay appears with
    // its new content already in place.
    val showToastMessage: (String, Boolean, Boolean) -> Unit = remember {
        { message, success, button ->
                toastMessage = message
                isSuccess = success
                showButton = button
                showToast = true
            coroutineScope.launch {
                ToastHideAction(showToastState)()
            }
        }
    }

    // This runs once while the screen stays in composition. It assigns xid before the first load
    // is requested. The first bookmark check uses the navigation xid, because the detail has not
    // loaded yet.
    LaunchedEffect(Unit) {
        viewModel.xid.value = xid
        viewModel.getPlaylistDetailAndVideosForFirstTime()
        isBookmarked = bookmarkViewModel.isBookmarkedVideo(xid)
    }

    // This re-runs on every new share state. A loading state matches neither branch and does
    // nothing.
    LaunchedEffect(sharePlaylist) {
        when {
            // A result counts as a success only when loading has finished, there is no error and
            // data is present. Resetting afterwards clears that result, so the chooser opens once
            // for it.
            !sharePlaylist.isLoading && sharePlaylist.error.isEmpty() && sharePlaylist.data != null -> {
                val shareLink = sharePlaylist.data?.url.getValueOrEmpty()
                val share = android.content.Intent().apply {
                    action = android.content.Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(android.content.Intent.EXTRA_TEXT, shareLink)
                }
                // The chooser has a null title.
                val shareIntent = android.content.Intent.createChooser(share, null)
                context.startActivity(shareIntent)
                viewModel.resetSharePlaylist()
            }
            // Failures show a short system Toast, then reset the share state the same way a
            // success does.
            !sharePlaylist.isLoading && sharePlaylist.error.isNotEmpty() -> {
                Toast.makeText(
                    context,
                    "Gagal membagikan: ${sharePlaylist.error}",
                    Toast.LENGTH_SHORT
                ).show()
                viewModel.resetSharePlaylist()
            }
        }
    }

    // Both STARTED and RESUMED pass the filter, so coming back to this screen can run the bookmark
    // check more than once.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.currentStateFlow
            .filter { it.isAtLeast(Lifecycle.State.STARTED) }
            .collect {
                updateBookmarkStatus()
            }
    }

    val detail = playlistDetailAndVideos.detail

    // The bookmark status is re-checked whenever a different detail object arrives, because its
    // xid may now be available.
    LaunchedEffect(detail) {
        updateBookmarkStatus()
    }

    // Example: a message "berhasil menyimpan video" with isError false shows a success toast with
    // the button. An error message shows a failure toast without the button. clearMessage keeps
    // the same message from being shown again.
    LaunchedEffect(bookmarkedResponse) {
        val msgSuccess = "Berhasil menyimpan"
        if (bookmarkedResponse.message != null) {
            showToastMessage(
                bookmarkedResponse.message!!,
                !bookmarkedResponse.isError,
                !bookmarkedResponse.isError && bookmarkedResponse.message?.contains(msgSuccess, ignoreCase = true) == true
            )
            bookmarkViewModel.clearMessage()
        }
    }

    // This is remembered once. Its lambdas read the delegated state when they are called, so they
    // see current values rather than the values from the first composition.
    val event = remember {
        PlaylistDetailEvent(
            onBookmarkClick = {
                coroutineScope.launch {
                    launchBookmarkAsync(
                        bookmarkViewModel = bookmarkViewModel,
                        login = navigateToLogin,
                        playlistDetailAndVideos = playlistDetailAndVideosState,
                        isBookmarked = isBookmarkedState
                    )
                }
            },
            onBackClick = onBackClick,
            onShareClick = { viewModel.sharePlaylist() },
            onCoverClick = { onCoverClick(playlistDetailAndVideos.detail?.cover?.url.getValueOrEmpty()) },
            onNavigateToPlayer = onNavigateToPlayer,
            onUpdateRefreshIndicatorState = { viewModel.onUpdateRefreshIndicatorState(it) },
            onPlayAllPlaylistVideos = { playlistName ->
                if (playlistDetailAndVideos.videos.isNotEmpty()) {
                    onPlayAllPlaylistVideos(
                        playlistDetailAndVideos.videos.first().xid ?: "",
                        viewModel.totalVideosCount,
                        playlistName
                    )
                }
            },
            onRefresh = { viewModel.refresh() },
            onRetry = { viewModel.retry() },
            onGetMoreVideos = { viewModel.getPlaylistVideos() }
        )
    }

    // The content is drawn at zIndex 1 and the toast at 2, so the toast stays on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        PlaylistDetailContent(
            modifier = modifier
                .fillMaxSize()
                .zIndex(1f),
            playlistDetailAndVideos = playlistDetailAndVideos,
            isSharePlaylistLoading = sharePlaylist.isLoading,
            isBookmarked = isBookmarked,
            paginationStateProvider = { paginationState },
            refreshIndicatorStateProvider = { refreshIndicatorState },
            detailEvents = event,
            onBackHome = navigateToHome
        )

        AnimatedVisibility(
            visible = showToast,
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(2f),
            enter = fadeIn() + slideInVertically(),
            exit = fadeOut() + slideOutVertically()
        ) {
            PlaylistToasterComponent(
                message = toastMessage,
                paddingValues = PaddingValues(16.dp, 52.dp, 16.dp, 0.dp),
                isSuccess = isSuccess,
                showButton = showButton,
                buttonText = "Lihat Bookmark",
                onButtonClick = { onNavigateToBookmarkList(viewModel.populateDataForNavigation()) }
            )
        }
    }
}
