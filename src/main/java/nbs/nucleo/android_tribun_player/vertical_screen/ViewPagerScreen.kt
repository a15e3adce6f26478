/*
 * Shows a vertical, swipeable feed of short videos in which only the current page hosts a player,
 * and reports each viewed item to analytics. Two collectors watch the pager's current page. One
 * asks the caller for more items near the end of the list. The other marks nearby pages, picks the
 * active player page and clears that page's loading overlay after a short wait. Each page reads
 * this shared state to choose between the overlay and the player, and the player's settings and
 * PiP callbacks drive two separate toasts.
 */
package nbs.nucleo.android_tribun_player.vertical_screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.Player
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nbs.nucleo.android_tribun_player.essential_screen.SettingToasterComponent
import nbs.nucleo.android_tribun_player.model.PipPositionData
import nbs.nucleo.android_tribun_player.model.VideoWrapperVertical
import nbs.nucleo.android_tribun_player.utils.getValueOrEmpty
import nbs.nucleo.android_tribun_player.viewmodel.AnalyticsViewModel
import nbs.nucleo.android_tribun_player.viewmodel.PlayerSettingViewModel

/**
 * Renders the pager, the two toasts and the back handler. The speed, quality, screen-size and
 * toast states are held at this level and passed into each page's setting handler, so they outlive
 * any single page's player.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun VideosPagerScreen(
    modifier: Modifier = Modifier,
    videos: List<VideoWrapperVertical>,
    playerSettingViewModel: PlayerSettingViewModel,
    onBackPressed: () -> Unit,
    onClickShowDescription: () -> Unit,
    isBookmarked: Boolean = false,
    onClickBookmark: () -> Unit,
    onclickComment: () -> Unit,
    onclickShare: () -> Unit,
    onFinish: () -> Unit = {},
    onNeedLoadMore: () -> Unit = {},
    pipPositionData: PipPositionData,
    pipPositionDataListener: (PipPositionData) -> Unit = {},
    onCurrentPageChanged: (Int) -> Unit = {},
    onPlayerCreated: (Player) -> Unit = {},
    limitComposable: @Composable () -> Unit = {},
    analyticsViewModel: AnalyticsViewModel,
    source : String?=null
) {

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // The page count is supplied as a lambda reading videos.size, so the pager picks up a longer
    // list passed on recomposition.
    val pagerState = rememberPagerState(pageCount = { videos.size })
    // Collectors launched only once read the newest list through this, rather than the list
    // captured when they started.
    val currentVideos by rememberUpdatedState(videos)

    // Keys are the current page and up to two neighbours on each side. Only membership is ever
    // tested.
    val visiblePages = remember { mutableStateMapOf<Int, Boolean>() }
    // A true entry draws the dark loading overlay for that page.
    val loadingStates = remember { mutableStateMapOf<Int, Boolean>() }
    // A plain set, not observed state, recording which page indices have already asked for more
    // items.
    val loadedPages = remember { mutableSetOf<Int>() }
    // -1 means no page hosts a player.
    val activePlayerPage = remember { mutableStateOf(-1) }

    // Toast state
    val showToast = remember { mutableStateOf(false) }
    val toastMessage = remember { mutableStateOf("") }

    // Makes the small-list request below happen at most once.
    val hasInitialLoad = remember { mutableStateOf(false) }

    val showToastPipValidation = remember { mutableStateOf(false) }
    val toastMessagePipValidation = remember { mutableStateOf("") }
    var pipToastJob by remember { mutableStateOf<Job?>(null) }

    // The player last reported by the active page, read when the controller is clicked.
    var currentPlayer by remember { mutableStateOf<Player?>(null) }

    var videoSpeed = remember { mutableStateOf("1x") }

    // simpan sebagai string, default "auto"
    val videoQuality = remember { mutableStateOf("auto") }
    val videoScreenSize = remember { mutableStateOf("original") }
    // Written from controller clicks with the active player's position, or 0 when no player has
    // been reported.
    val videoLastPosition = remember { mutableStateOf(0L) }


    // With 3 items, secondLastIndex below is 1, so page 0 alone would never trigger a load. This
    // first-composition check asks for more items anyway.
    LaunchedEffect(Unit) {
        if (videos.size <= 3) {
            if (!hasInitialLoad.value) {
                hasInitialLoad.value = true
                onNeedLoadMore()
            }
        }
    }

    // Restarts when the list size changes, so the threshold follows the new length. With 10 items
    // the threshold is 8, and pages 8 and 9 each ask once. After growth to 20 the threshold moves
    // to 18.
    LaunchedEffect(pagerState, videos.size) {
        snapshotFlow { pagerState.currentPage }
            .collect { currentPage ->

                val secondLastIndex = videos.size - 2

                // Only load if we're at or past the second last item
                if (currentPage >= secondLastIndex) {
                    // Revisiting a page that already asked does not repeat the request.
                    if (currentPage !in loadedPages) {
                        loadedPages.add(currentPage)
                        onNeedLoadMore()
                    }
                }
            }
    }

    // ==================== HIDE TOAST ON PAGE CHANGE ====================
    LaunchedEffect(pagerState.currentPage) {
        // Restarts on every page change, hiding the settings toast. The PiP toast has its own
        // state and is not affected.
        showToast.value = false
    }

    // ==================== VISIBILITY & PLAYER MANAGEMENT ====================
    // Better player management - minimize state changes
    LaunchedEffect(pagerState) {
        // Started once for this pager state. It therefore reads currentVideos, never the captured
        // videos parameter.
        snapshotFlow { pagerState.currentPage }
            .collect { currentPage ->

                onCurrentPageChanged(currentPage)

                // Clear old visible pages to prevent stale state
                visiblePages.clear()

                // Mark current page as visible
                visiblePages[currentPage] = true
                // The overlay shows only for an item not started before. An out-of-range page
                // gives null, and null == false is false, so no overlay.
                loadingStates[currentPage] = currentVideos.getOrNull(currentPage)?.isPlayStartedPreviously == false

                // Marks a window of two pages on each side. For page 5 of 7 items, pages 3 to 6
                // are marked, and 7 is skipped as outside the indices.
                for (i in (currentPage - 2)..(currentPage + 2)) {
                    if (i in currentVideos.indices && i != currentPage) {
                        visiblePages[i] = true
                    }
                }


                // Only switch active player if page actually changed
                val newActivePage = if (currentPage in visiblePages) currentPage else -1
                // The current page was just added to visiblePages, so newActivePage equals
                // currentPage here. The 300 ms step runs only when the active page differs.
                if (newActivePage != activePlayerPage.value) {
                    activePlayerPage.value = newActivePage

                    // Mark as started after a short delay
                    delay(300)
                    // The bounds check guards against a list that shrank during the delay. The
                    // flag is written on the item itself, so returning to this page later skips
                    // the overlay.
                    if (currentPage < currentVideos.size &&
                        !currentVideos[currentPage].isPlayStartedPreviously
                    ) {
                        currentVideos[currentPage].isPlayStartedPreviously = true
                        loadingStates[currentPage] = false
                    }
                }
            }
    }




    // ===========================================================
    // ROOT UI
    // ===========================================================

    Box(modifier = Modifier.fillMaxSize()) {

        // ==================== MAIN VERTICAL PAGER ====================

        VerticalPager(
            state = pagerState,
            modifier = modifier.fillMaxSize(),
            beyondViewportPageCount = 1,
            key = { pageIndex -> "${pageIndex}_${videos[pageIndex].xid}" }
        ) { page ->

            val data = videos[page]

            // Later children of a Box draw on top, so the player, when present, is layered above
            // the loading overlay.
            Box(modifier = Modifier.fillMaxSize()) {

                // ===== LOADING INDICATOR =====
                if (loadingStates[page] == true) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.7f)),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = Color.White)
                    }
                }


                // ===== VIDEO COMPOSABLE =====
                if (page == activePlayerPage.value) {
                    // Keying on xid discards the old player's composition state when a different
                    // item lands on this page.
                    key(data.xid) {
                        // shouldPlay is fixed to true because only the active page composes a
                        // player at all.
                        TribunNucleoPlayerVertical(
                            modifier = Modifier.fillMaxSize(),
                            videoData = data,
                            videoProxyUrl = data.proxy,
                            shouldPlay = true,
                            isBookmarked = isBookmarked,
                            onPlayerSetting = PlayerVerticalSettingHandler(
                                context, playerSettingViewModel, analyticsViewModel, data, coroutineScope,
                                videoSpeed, videoQuality, videoScreenSize, toastMessage, showToast
                            ),
                            onClickShowDescription = onClickShowDescription,
                            onClickBookmark = onClickBookmark,
                            onClickComment = onclickComment,
                            onClickShare = onclickShare,
                            onFinish = onFinish,
                            pipPositionData = pipPositionData,
                            pipPositionDataListener = pipPositionDataListener,
                            page = page,
                            onPlayerCreated = { player ->
                                currentPlayer = player
                                onPlayerCreated(player)
                            },
                            onPipNotSupported = {
                                // A repeated tap cancels the pending hide, so the newer toast
                                // stays its full time.
                                pipToastJob?.cancel()
                                pipToastJob = coroutineScope.launch {
                                    // The message stays visible for 2000 ms unless a newer tap
                                    // replaces this job.
                                    toastMessagePipValidation.value = "Picture-in-Picture tidak tersedia"
                                    showToastPipValidation.value = true
                                    delay(2000)
                                    showToastPipValidation.value = false
                                }
                            },

                            onPlayerControllerClick = { _ ->
                                // Keep the playback position of the active player
                                videoLastPosition.value = currentPlayer?.currentPosition ?: 0L
                            }
                            )

                        // Composed inside the keyed block, so it appears only on the active page
                        // and is drawn above the player.
                        limitComposable()

                        // Fires once per item while its page is active. Swiping away removes it,
                        // and coming back tracks the view again.
                        LaunchedEffect(data.xid) { trackViewContent(analyticsViewModel,data,source) }
                    }
                }
            }
        }

        // Kept separate from the settings toast, so page changes do not hide it early.
        if (showToastPipValidation.value) {
            SettingToasterComponent(toastMessagePipValidation.value)
        }


        // ===== TOAST MESSAGE =====
        if (showToast.value) {
            SettingToasterComponent(toastMessage.value)
        }

    }

    // ===========================================================
    // CLEANUP
    // ===========================================================
    DisposableEffect(Unit) {
        onDispose {
            // Cancels coroutines launched in this scope, such as a pending PiP toast timer, so
            // none write state after the screen leaves.
            coroutineScope.coroutineContext.cancelChildren()
            visiblePages.clear()
            loadingStates.clear()
        }
    }

    // Takes over system back while this screen is composed and passes it to the caller.
    BackHandler {
        onBackPressed()
    }
}

/**
 * Sends a screen event first, then a view_content event built from the item's fields.
 */
internal fun trackViewContent(
    analyticsViewModel: AnalyticsViewModel,
    data: VideoWrapperVertical,
    source: String?
) {
    // Track screen first
    analyticsViewModel.trackScreen(
        screenName = "DetailVideoScreen",
        screenClass = "VideoScreen"
    )


    // A null or empty source is reported as "organic".
    val eventSource = if (source.isNullOrEmpty()) "organic" else source

    // Tags are joined with commas, so tags named a and b give "a,b". The writer key is filled from
    // the producer's name, and categories is always sent as an empty string.
    analyticsViewModel.trackEvent(
        eventName = "view_content",
        params = mapOf(
            "source" to eventSource,

            // CORE CONTENT
            "contentID" to data.xid.getValueOrEmpty(),
            "title" to data.name.getValueOrEmpty(),
            "domain" to "video",
            "section" to data.category?.name.getValueOrEmpty(),

            // METADATA
            "categories" to "",
            "tags" to data.tags?.joinToString(",") { it.name }.getValueOrEmpty(),
            "keywords" to data.slug.getValueOrEmpty(),

            // CREDITS
            "editor" to data.editor?.name.getValueOrEmpty(),
            "writer" to data.producer?.name.getValueOrEmpty(),
            "host" to data.host?.name.getValueOrEmpty(),

            // CONTENT TYPE
            "contentType" to "Shorts"
        )
    )
}
