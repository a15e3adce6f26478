/*
 * Renders a paged playlist screen in Jetpack Compose. PlayListScreen collects pagination, item and
 * refresh-indicator state from PlayListViewModel and triggers the first load once. It then passes
 * everything to the stateless PlayListContent as plain values plus callbacks that already hold
 * playlistSectionXid. PlayListContent picks one body per PaginationState: a spinner, an empty
 * view, one of two error views, or the paged list inside a pull-to-refresh layout. User actions
 * reach the view model only through those callbacks, and a preview drives the same content
 * function with fixed sample items.
 */
package mobile.android.tribun.ui.playlist.list

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import java.net.UnknownHostException

import mobile.android.tribun.R
import mobile.android.tribun.model.nbsxtribunx.playlist.list.PlaylistItem
import mobile.android.tribun.services.ErrorScreen
import mobile.android.tribun.shared.ui.components.EmptyStateWidget
import mobile.android.tribun.tribun_me.utils.pagination.PaginationLazyList
import mobile.android.tribun.tribun_me.utils.pagination.PaginationState
import mobile.android.tribun.ui.playlist.list.components.PullToRefreshLayout
import mobile.android.tribun.ui.playlist.list.model.RefreshIndicatorState
import mobile.android.tribun.ui.playlist.list.viewmodel.PlayListViewModel
import mobile.android.tribun.ui.widgets.VideoNotAvailable

import nbs.nucleo.android_tribun_player.utils.isNetworkConnected

@Composable
fun PlayListScreen(
    modifier: Modifier = Modifier,
    viewModel: PlayListViewModel = hiltViewModel(),
    title: String,
    playlistSectionXid: String,
    navigateBack: () -> Unit,
    navigateToPlaylistDetail: (String) -> Unit
) {

    // Each flow is exposed as delegated state, so a new emission recomposes this screen, and
    // collection pauses while the lifecycle is below STARTED.
    val paginationState by viewModel.paginationState.collectAsStateWithLifecycle()
    val playlistItems by viewModel.playlistItems.collectAsStateWithLifecycle()
    val refreshIndicatorState by viewModel.refreshIndicatorState.collectAsStateWithLifecycle()

    // rememberSaveable keeps the flag across configuration changes and saved-state restore, so
    // rotating the device does not request the first page a second time.
    var isInitialized by rememberSaveable { mutableStateOf(false) }

    // Keyed on Unit, the effect runs each time this composable enters composition, and the saved
    // flag is what stops repeated initial loads.
    LaunchedEffect(Unit) {
        if (!isInitialized) {
            viewModel.getPlaylist(playlistSectionXid)
            isInitialized = true
        }
    }

    // The lambdas capture playlistSectionXid, so the content layer can ask for more pages, retry
    // or refresh without knowing which section it shows.
    PlayListContent(
        modifier = modifier,
        playlistItems = playlistItems,
        title = title,
        paginationState = paginationState,
        refreshIndicatorState = refreshIndicatorState,
        navigateToPlaylistDetail = navigateToPlaylistDetail,
        navigateBack = navigateBack,
        onGetPlaylist = { viewModel.getPlaylist(playlistSectionXid) },
        onRetry = { viewModel.retry(playlistSectionXid) },
        onRefresh = { viewModel.refresh(playlistSectionXid) },
        onUpdateRefreshIndicatorState = viewModel::onUpdateRefreshIndicatorState
    )

}

@Composable
private fun PlayListContent(
    modifier: Modifier = Modifier,
    playlistItems: List<PlaylistItem>,
    title: String,
    paginationState: PaginationState,
    refreshIndicatorState: RefreshIndicatorState,
    navigateToPlaylistDetail: (String) -> Unit,
    navigateBack: () -> Unit,
    onGetPlaylist: () -> Unit,
    onRetry: () -> Unit,
    onRefresh: () -> Unit,
    onUpdateRefreshIndicatorState: (RefreshIndicatorState) -> Unit
) {

    // rememberUpdatedState lets the key-less remember block below read the latest pagination state
    // instead of the value from the first composition.
    val updatedPaginationState by rememberUpdatedState(paginationState)

    // The top bar is hidden while the error views are shown
    val showTopBar by remember {
        // derivedStateOf turns the state into a boolean, so the top bar slot recomposes only when
        // the screen enters or leaves Failure, not on every pagination change.
        derivedStateOf { updatedPaginationState !is PaginationState.Failure }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            if (showTopBar) {
                PlaylistTopBar(title = title, navigateBack = navigateBack)
            }
        },
        containerColor = Color.White
    ) { contentPadding ->

        when (paginationState) {
            is PaginationState.Loading -> {
                LoadingView()
            }

            is PaginationState.Empty -> {
                VideoNotAvailable()
            }

            is PaginationState.Failure -> {
                // The two error views are chosen from two checks. If the device is connected and
                // the error is not UnknownHostException, the unexpected-error view is shown. If
                // the device is offline, or the host could not be resolved, ErrorScreen is shown
                // instead.
                val isInternetConnected = isNetworkConnected()
                val isUnknownHostException = paginationState.throwable is UnknownHostException
                if (isInternetConnected && !isUnknownHostException) {
                    UnexpectedErrorView(onRetry = onRetry)
                } else {
                    ErrorScreen(onRetry = onRetry)
                }
            }

            else -> {
                // This state is remembered inside the list branch, so it is discarded and the
                // scroll position resets whenever another branch, such as Loading or Failure,
                // replaces the list.
                val lazyListState = rememberLazyListState()

                // PaginationLazyList receives the current pagination state, the list state, the
                // literal 3 and onGetPlaylist as its load callback.
                PaginationLazyList(
                    paginationState,
                    lazyListState,
                    3,
                    onGetPlaylist
                )

                // The provider lambda is recreated only when the indicator value changes, so the
                // layout gets the same instance across recompositions caused by other state.
                PullToRefreshLayout(
                    refreshIndicatorStateProvider = remember(refreshIndicatorState) { { refreshIndicatorState } },
                    onUpdateRefreshIndicator = onUpdateRefreshIndicatorState,
                    onRefresh = onRefresh,
                    content = PlayListPullContent(
                        contentPadding, modifier, playlistItems, paginationState, navigateToPlaylistDetail
                    )
                )
            }
        }
    }
}

@Composable
private fun LoadingView() {
    // The spinner is centered in the whole available area.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            color = Color(0xFF0066B3)
        )
    }
}

@Composable
fun UnexpectedErrorView(onRetry: () -> Unit) {
    // The Box aligns to TopStart, but the inner Column fills the Box and centers its content both
    // ways, so the widget appears in the middle of the screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {

            EmptyStateWidget(
                image = painterResource(id = R.drawable.image_trouble),
                title = "Oops, Ada Yang Salah",
                message = "Ada sedikit masalah ketika kami mencoba terhubung ke server",
                onRetry = onRetry
            )


        }
    }
}

/**
 * The predicate is called once, when the modifier chain is built, not on every draw. A change in
 * its answer takes effect only after the caller recomposes and rebuilds the modifier.
 */
fun Modifier.drawLine(isLineCanBeDrawn: () -> Boolean): Modifier = if (isLineCanBeDrawn()) {
    // Draws a divider line along the bottom edge
    this.drawBehind {
        val strokeWidth = 1.dp.toPx()
        // Centering the stroke half its width above the bottom keeps it inside the bounds. For
        // example, with a 2 px stroke and a height of 100 px, y is 99 and the line covers 98 to
        // 100.
        val y = size.height - strokeWidth / 2
        drawLine(
            color = Color(0xFFE8E8E8),
            start = Offset(0f, y),
            end = Offset(size.width, y),
            strokeWidth = strokeWidth
        )
    }
} else this

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PlaylistTopBar(modifier: Modifier = Modifier, title: String, navigateBack: () -> Unit) {
    // Zero window insets stop the bar from adding status-bar padding of its own. In the navigation
    // icon, the outer start padding sits before background and clickable, so that 16 dp gap is not
    // tappable. The inner 8 dp padding sits after them, so it is part of the circle and of the
    // touch target.
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = title,
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                    fontWeight = FontWeight.W700,
                    color = Color(0xFF25282B)
                )
            )
        },
        modifier = modifier,
        navigationIcon = {
            Box(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .background(color = Color(0xFFF9F9FA), shape = CircleShape)
                    .border(1.dp, color = Color(0xFFE8E8E8), shape = CircleShape)
                    .clickable(onClick = navigateBack)
                    .padding(8.dp), contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_back_button),
                    contentDescription = "Back button",
                    modifier = Modifier.size(20.dp),
                    tint = Color(0xFF52575C)
                )
            }
        },
        windowInsets = WindowInsets(top = 0.dp, right = 0.dp, bottom = 0.dp, left = 0.dp),
        colors = TopAppBarDefaults
            .topAppBarColors()
            .copy(containerColor = Color.White)
    )
}

@Preview
@Composable
private fun PlaylistScreenPreview() {

    // Holding the indicator in local state lets the preview's refresh callback update it and
    // recompose, much as the view model does on a real screen.
    val refreshIndicatorState = remember { mutableStateOf(RefreshIndicatorState.DEFAULT) }

    val sampleItems = List(10) {
        PlaylistItem(
            it.toString(), "Sample name : $it", "Sample description: $it", "2", "3",
            null, null, null, null, null, null, null
        )
    }

    // PaginationState.End falls into the else branch, so the preview shows the list with
    // pull-to-refresh rather than a loading or error view.
    PlayListContent(playlistItems = sampleItems,
        title = "Playlist Pilihan",
        paginationState = PaginationState.End,
        refreshIndicatorState = refreshIndicatorState.value,
        navigateToPlaylistDetail = {},
        navigateBack = { },
        onGetPlaylist = { },
        onRetry = { },
        onRefresh = { },
        onUpdateRefreshIndicatorState = { refreshIndicatorState.value = it })
}
