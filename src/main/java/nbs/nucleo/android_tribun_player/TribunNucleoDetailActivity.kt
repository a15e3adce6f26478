/*
 * Reads the intent extras once in onCreate to fix the mode (live or rewatch versus plain VOD, with
 * or without a playlist), starts the user and detail requests, then composes the screen. The
 * player instance arrives through the onPlayerCreated callback and is shared by the lifecycle
 * methods, retry, speed changes and analytics, always through null-safe calls. Two flags set
 * before leaving the screen are read once in onResume, the PiP position is loaded from and saved
 * to the preference manager, and a network callback registered in onCreate is unregistered in
 * onDestroy. start builds the launching intent with the matching extra keys.
 */
package nbs.nucleo.android_tribun_player

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.getSystemService
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import dagger.hilt.android.AndroidEntryPoint
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodLiveResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodOthersResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunRelatedVodLiveResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mobile.android.tribun.core.domain.model.VideoDetailData
import mobile.android.tribun.core.viewmodels.bookmark.BookmarkVideoViewModel
import mobile.android.tribun.core.states.comment.CommentXListState
import mobile.android.tribun.core.viewmodels.comment.CommentViewModel
import mobile.android.tribun.tribun_me.data.response.profile.UserProfileResponse
import mobile.android.tribun.tribunkit.helper.Constans
import mobile.android.tribun.tribunkit.navigation.DorvaNoNav
import nbs.nucleo.android_tribun_player.common.LocalTribunState
import nbs.nucleo.android_tribun_player.common.playerSettingAction
import nbs.nucleo.android_tribun_player.data.playlist.model.VideoItem
import nbs.nucleo.android_tribun_player.data.userme.state.UserMeState
import nbs.nucleo.android_tribun_player.essential_screen.SettingToasterComponent
import nbs.nucleo.android_tribun_player.horizontal_screen.PlayerControllerClick
import nbs.nucleo.android_tribun_player.horizontal_screen.TribunNucleoPLayer
import nbs.nucleo.android_tribun_player.model.PipPositionData
import nbs.nucleo.android_tribun_player.model.UiStateTransition
import nbs.nucleo.android_tribun_player.presentation.comment.CommentVideoActivity
import nbs.nucleo.android_tribun_player.presentation.detail_video.AdsProvider
import nbs.nucleo.android_tribun_player.presentation.detail_video.LimitContent
import nbs.nucleo.android_tribun_player.presentation.detail_video.toVideoDetail
import nbs.nucleo.android_tribun_player.presentation.navigation.NavigationProvider
import nbs.nucleo.android_tribun_player.preference.PlayerPreferenceManager
import nbs.nucleo.android_tribun_player.type.PlayerSetting
import nbs.nucleo.android_tribun_player.utils.PaginationState
import nbs.nucleo.android_tribun_player.utils.TribunUiState
import nbs.nucleo.android_tribun_player.utils.getPlayerIsNetworkError
import nbs.nucleo.android_tribun_player.utils.isNetworkConnected
import nbs.nucleo.android_tribun_player.viewmodel.AnalyticsViewModel
import nbs.nucleo.android_tribun_player.viewmodel.PlayerSettingViewModel
import nbs.nucleo.android_tribun_player.viewmodel.TribunDetailVodViewModel
import nbs.nucleo.android_tribun_player.viewmodel.VodContentViewModel
import nbs.nucleo.core_player.IncrementalTimerViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Detail screen of a horizontal VOD, a livestream or a livestream rewatch: the player on top, then
 * the description, related videos and, when opened from a playlist, the playlist panel.
 * TribunDetailVodViewModel and the preference manager come from Koin; the other view models and
 * the injected fields come from Hilt.
 */
@AndroidEntryPoint
class TribunNucleoDetailActivity : Hilt_TribunNucleoDetailActivity() {

    /**
     * Koin-provided and lazy; it is first touched by the getUserMe call in onCreate.
     */
    internal val viewModel by viewModel<TribunDetailVodViewModel>()
    internal val bookmarkViewModel: BookmarkVideoViewModel by viewModels()
    internal val analyticsViewModel: AnalyticsViewModel by viewModels()
    internal val vodContentViewModel: VodContentViewModel by viewModels()
    internal val commentViewModel: CommentViewModel by viewModels()
    internal val playerSettingViewModel: PlayerSettingViewModel by viewModels()
    internal val incrementalTimerViewModel: IncrementalTimerViewModel by viewModels()
    /**
     * Lazily resolved from Koin; it supplies the saved PiP position in onCreate and stores each
     * new position the player reports.
     */
    internal val playerPreferenceManager: PlayerPreferenceManager by inject<PlayerPreferenceManager>()

    @Inject
    lateinit var adsProvider: AdsProvider

    /**
     * Builds the content-limit composable in ContentDetail; its callback finishes this activity
     * when it reports true.
     */
    @Inject
    lateinit var contentLimit: LimitContent

    /**
     * Empty when the extra is missing; loadDetail and the rewatch action both request this id.
     */
    var xid: String = ""
    var isLive: Boolean = false
    /**
     * Also switched to true at runtime by the player's rewatch action, so a later retry through
     * loadDetail asks for the rewatch too.
     */
    var isRewatch: Boolean = false
    /**
     * True exactly when a non-empty playlist id came with the intent.
     */
    var isPlaylist: Boolean = false
    var playlistXid: String = ""
    var playlistTitle: String = ""

    /**
     * Internal so other files of the module can write it; readers use the read-only
     * isBookmarkedState.
     */
    internal val _isBookmarkedState = MutableStateFlow(false)
    val isBookmarkedState: StateFlow<Boolean> = _isBookmarkedState.asStateFlow()
    /**
     * Each update copies the current value, so every callback changes only the fields it names and
     * keeps the rest.
     */
    private val _uiStateTransition = MutableStateFlow(UiStateTransition())
    val uiStateTransition: StateFlow<UiStateTransition> = _uiStateTransition.asStateFlow()
    /**
     * Seeded from preferences in onCreate and replaced, together with the saved preference,
     * whenever the player reports a new position.
     */
    private val _pipState = MutableStateFlow(PipPositionData())

    /**
     * Set while a share is being prepared; the toolbar shows a spinner on its share button.
     */
    internal val isLoadingShare = mutableStateOf(false)

    /**
     * Set by handlePlayerError for any error it does not classify as a network error.
     */
    var showPlayerError = false
    /**
     * Raised on network loss and recomputed from the current connection state on each network
     * player error.
     */
    var isConnectionInternetError = false
    /**
     * Marks that a handled player error was a network one, the case that starts the timed retries.
     */
    var playerErrorNetwork = false

    /**
     * Set before leaving for the comment screen or the share chooser, so the return does not
     * reload the detail and playback resumes.
     */
    var shouldSkipInitProcess = false
    /**
     * Consumed by the next onResume, which resumes playback and clears it, so it acts once.
     */
    var shouldPlayAfterPause = false
    /**
     * Null until the player composable reports its instance and again after onDestroy; every use
     * goes through a safe call, so earlier calls do nothing.
     */
    private var player: Player? = null
    /**
     * Position of the previous seek click, sent with the next seek event before being replaced.
     */
    private var lastSeekPosition = 0L

    /**
     * Registered while the activity is being constructed, as result launchers must be registered
     * before the activity starts; a RESULT_CODE_LOGIN result from the comment screen sends the
     * user to login and closes this screen.
     */
    private val commentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Constans.RESULT_CODE_LOGIN) {
                navigateToLogin()
            }
        }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Connectivity callbacks arrive off the main thread, so the UI work is posted to it.
        override fun onAvailable(network: Network) {
            runOnUiThread { handleNetworkAvailable() }
        }

        // Loss only raises the flag; recovery is handled when a network becomes available again.
        override fun onLost(network: Network) {
            isConnectionInternetError = true
        }
    }

    /**
     * The extras must be read before loadDetail, which branches on isLive and isRewatch and
     * requests xid.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        xid = intent.getStringExtra(EXTRA_XID).orEmpty()
        isLive = intent.getBooleanExtra(EXTRA_IS_LIVE, false)
        isRewatch = intent.getBooleanExtra(EXTRA_IS_REWATCH, false)
        playlistXid = intent.getStringExtra(EXTRA_PLAYLIST_XID).orEmpty()
        playlistTitle = intent.getStringExtra(EXTRA_PLAYLIST_TITLE).orEmpty()
        isPlaylist = playlistXid.isNotEmpty()
        _pipState.value = playerPreferenceManager.getPipPosition()

        setLightSystemBars()
        // Unregistered in onDestroy with the same callback object.
        getSystemService<ConnectivityManager>()?.registerDefaultNetworkCallback(networkCallback)

        viewModel.getUserMe()
        loadDetail()
        if (isPlaylist) {
            // The initial playlist comes as a string extra with its total count, which is 0 when
            // that extra is absent.
            viewModel.setInitialPlaylistVideos(
                intent.getStringExtra(EXTRA_PLAYLIST_VIDEOS).orEmpty(),
                intent.getIntExtra(EXTRA_PLAYLIST_TOTAL_VIDEOS, 0),
                playlistXid
            )
        }
        setContent {
            DetailScreenContent()
        }
    }

    private fun loadDetail() {
        // Live and rewatch share the live endpoint with isRewatch as the flag; anything else is a
        // plain VOD. The retry button of DetailState calls this too.
        if (isLive || isRewatch) viewModel.getDetailVodLive(xid, isRewatch) else viewModel.getDetailVod(xid)
    }

    /**
     * Playback resumes before the skip check, so returning from the comment screen or share
     * chooser still resumes the video while skipping the bookmark refresh. The skip flag is
     * cleared here, so only one resume is skipped.
     */
    override fun onResume() {
        super.onResume()
        if (shouldPlayAfterPause) {
            shouldPlayAfterPause = false
            player?.play()
        }
        if (shouldSkipInitProcess) {
            shouldSkipInitProcess = false
            return
        }
        lifecycleScope.launch { refreshBookmarkedState(this@TribunNucleoDetailActivity) }
    }

    override fun onPause() {
        super.onPause()
        // In picture-in-picture the video keeps playing.
        if (!isInPictureInPictureMode) player?.pause()
    }

    /**
     * The retry timer is cancelled so no retry fires after destruction, the live view count is
     * closed only for live detail, and the player reference is dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        getSystemService<ConnectivityManager>()?.unregisterNetworkCallback(networkCallback)
        incrementalTimerViewModel.cancelTimer()
        if (isLive) viewModel.closeLiveViewCount()
        player = null
    }

    /**
     * The toolbar is hidden in PiP and shown again when the window returns to full size.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        _uiStateTransition.update {
            it.copy(isPipMode = isInPictureInPictureMode, isToolbarVisible = !isInPictureInPictureMode)
        }
    }

    /**
     * Like the PiP callback this writes isToolbarVisible, so whichever of the two runs last
     * decides it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The toolbar is hidden while the player fills a landscape screen.
        _uiStateTransition.update {
            it.copy(
                orientation = newConfig.orientation,
                isToolbarVisible = newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE
            )
        }
    }

    /**
     * At task root the main screen is opened first, so back does not leave the app.
     */
    fun handleBackNavigation() {
        // finish runs in both cases; only the task-root case opens the main screen first.
        if (isTaskRoot) {
            NavigationProvider.appNavigator?.navigateToNewMain(this, DorvaNoNav.VIDEO.name)
        }
        finish()
    }

    /**
     * The toggle runs in the caller's scope, so it is cancelled along with that scope.
     */
    fun onClickBookmark(scope: CoroutineScope, viewModel: TribunDetailVodViewModel, bookmarkViewModel: BookmarkVideoViewModel) {
        scope.launch { toggleBookmark(viewModel, bookmarkViewModel) }
    }

    fun onClickShare(xid: String, scope: CoroutineScope, viewModel: TribunDetailVodViewModel) {
        scope.launch { shareVideo(viewModel, xid) }
    }

    fun navigateToBookmark() {
        NavigationProvider.appNavigator?.navigateToNewMain(this, DorvaNoNav.BOOKMARK.name + "?sectionTo=1")
    }

    /**
     * The detail travels as the extra_detail_data extra; the result comes back to commentLauncher.
     */
    fun navigateToComment(videoDetailData: VideoDetailData) {
        val intent = Intent(this, CommentVideoActivity::class.java).apply {
            putExtra("extra_detail_data", videoDetailData)
        }
        commentLauncher.launch(intent)
    }

    /**
     * This screen is finished after login is started, so back from login does not return here.
     */
    fun navigateToLogin() {
        NavigationProvider.appNavigator?.navigateToLogin(this)
        finish()
    }

    /**
     * Prepares the current item again, for example after a network error.
     */
    fun retryPlayback() {
        // Does nothing before the player exists or after onDestroy.
        player?.let {
            it.prepare()
            it.play()
        }
    }

    /**
     * A change of video id only refreshes the bookmark state.
     */
    internal suspend fun handleXidChanged(context: Context) = refreshBookmarkedState(context)

    /**
     * coroutineScope returns only after every coroutine launched inside it completes, so the
     * caller stays suspended while the share flow runs.
     */
    internal suspend fun collectPlayerEvents() = coroutineScope {
        ShareFlowLauncher(this@TribunNucleoDetailActivity, isLoadingShare, this@TribunNucleoDetailActivity)
            .invokeSuspend(this)
    }

    /**
     * A newly loaded video starts with its description collapsed.
     */
    internal suspend fun observeExpanded(context: Context, onExpanded: (Boolean) -> Unit) {
        // Each Success emission collapses the description; other states leave it as it is.
        viewModel.detailVodResponse.collect { if (it is TribunUiState.Success) onExpanded(false) }
    }

    @Composable
    @Suppress("UNUSED_PARAMETER")
    internal fun DetailTopBar(
        uiStateTransition: UiStateTransition,
        isBookmarked: Boolean,
        scope: CoroutineScope,
        isExpanded: Boolean,
        onExpandedChange: (Boolean) -> Unit
    ) {
        // rememberUpdatedState gives the toolbar state holders that always read the latest values,
        // and the returned composable is invoked at once.
        ToolbarContent(
            this,
            rememberUpdatedState(uiStateTransition),
            rememberUpdatedState(isBookmarked),
            scope,
            isLoadingShare
        )()
    }

    @Composable
    internal fun DetailSnackbarHost(snackbarHostState: SnackbarHostState, context: Context) {
        SnackbarContent(snackbarHostState, context, this)()
    }

    @Composable
    internal fun DetailContent(
        paddingValues: PaddingValues,
        context: Context,
        detailVodLive: TribunUiState<TribunDetailVodLiveResponse>,
        detailVodLiveRelated: TribunUiState<TribunRelatedVodLiveResponse>,
        userMe: UserMeState,
        detailVod: TribunUiState<TribunDetailVodResponse>,
        detailVodOthers: TribunUiState<TribunDetailVodOthersResponse>,
        liveViewCount: Int,
        paginationState: PaginationState,
        playlistVideos: List<VideoItem>,
        selectedPlaylistVideoIndex: Pair<Int, String>,
    ) {
        // The changing values are wrapped in rememberUpdatedState before being passed on; the
        // result is a composable that takes the padding.
        ContentPaddingContent(
            this,
            context,
            detailVodLive,
            detailVodLiveRelated,
            userMe,
            detailVod,
            detailVodOthers,
            rememberUpdatedState(liveViewCount),
            rememberUpdatedState(paginationState),
            rememberUpdatedState(playlistVideos),
            rememberUpdatedState(selectedPlaylistVideoIndex)
        )(paddingValues)
    }

    @Composable
    internal fun InitUiVod(
        context: Context,
        contentPadding: PaddingValues,
        detailVideoVod: TribunUiState<TribunDetailVodResponse>,
        detailVideoVodOthers: TribunUiState<TribunDetailVodOthersResponse>,
        paginationState: PaginationState,
        playlistVideos: List<VideoItem>,
        currentPlayingPlaylistVideoIndex: Pair<Int, String?>,
        onPlaylistRetryClick: () -> Unit,
        userMe: UserProfileResponse?
    ) {
        // The detail renders as soon as it succeeds; the related list is passed only once it is
        // Success and stays null until then. A null playlist URL becomes empty, which
        // ContentDetail turns into the detail's own HLS URL.
        DetailState(detailVideoVod) { response ->
            CompositionLocalProvider(LocalTribunState provides response) {
                ContentDetail(
                    context = context,
                    contentPadding = contentPadding,
                    othersVideosResponse = (detailVideoVodOthers as? TribunUiState.Success)?.data,
                    liveViewCount = null,
                    paginationState = paginationState,
                    playlistVideos = playlistVideos,
                    currentVideoIndex = currentPlayingPlaylistVideoIndex.first to currentPlayingPlaylistVideoIndex.second.orEmpty(),
                    onLoadMorePlaylistVideos = onPlaylistRetryClick,
                    userMe = userMe
                )
            }
        }
    }

    @Composable
    internal fun InitUiLive(
        context: Context,
        contentPadding: PaddingValues,
        detailVideoLive: TribunUiState<TribunDetailVodLiveResponse>,
        detailVideoLiveOthers: TribunUiState<TribunRelatedVodLiveResponse>,
        liveViewCount: Int,
        paginationState: PaginationState,
        playlistVideos: List<VideoItem>,
        currentPlayingPlaylistVideoIndex: Pair<Int, String?>,
        onPlaylistRetryClick: () -> Unit,
        userMe: UserProfileResponse?
    ) {
        DetailState(detailVideoLive) { response ->
            // The related list is loaded after the detail; its Success is required below.
            if (detailVideoLiveOthers is TribunUiState.Success) {
                // The live response is converted to the VOD detail type, so the same
                // LocalTribunState consumers serve both paths.
                CompositionLocalProvider(LocalTribunState provides response.toVideoDetail()) {
                    InitUiLiveContent(
                        detailVideoLiveOthers,
                        this,
                        context,
                        contentPadding,
                        liveViewCount,
                        paginationState,
                        playlistVideos,
                        currentPlayingPlaylistVideoIndex.first to currentPlayingPlaylistVideoIndex.second.orEmpty(),
                        onPlaylistRetryClick,
                        userMe
                    )
                }
            } else {
                // Here the related state is never Success, so this shows only its spinner or its
                // failure with the retry button.
                DetailState(detailVideoLiveOthers) {}
            }
        }
    }

    /**
     * Player and detail of the video in LocalTribunState.
     */
    @Composable
    internal fun ContentDetail(
        context: Context,
        contentPadding: PaddingValues,
        othersVideosResponse: TribunDetailVodOthersResponse?,
        liveViewCount: Int?,
        paginationState: PaginationState,
        playlistVideos: List<VideoItem>,
        currentVideoIndex: Pair<Int, String>,
        onLoadMorePlaylistVideos: () -> Unit,
        userMe: UserProfileResponse?
    ) {
        // The current detail, provided by InitUiVod or InitUiLive.
        val response = LocalTribunState.current
        val scope = rememberCoroutineScope()
        val isExpanded = remember { mutableStateOf(false) }
        val isPlaylistBottomSheetVisible = viewModel.isPlaylistBottomSheetVisible.collectAsState()
        val commentState by commentViewModel.stateListCommentX.collectAsState()
        // Settings labels start at 1x, auto and original and last only while this composable stays
        // in composition.
        val videoSpeed = remember { mutableStateOf("1x") }
        val videoQuality = remember { mutableStateOf("auto") }
        val videoScreenSize = remember { mutableStateOf("original") }
        val toastMessage = remember { mutableStateOf("") }
        val showToast = remember { mutableStateOf(false) }
        val pipData by _pipState.collectAsState()
        // A playlist item chosen in the sheet plays its own URL; otherwise the detail's HLS URL.
        val videoUrl = currentVideoIndex.second.ifEmpty { response.playback?.hls?.url.orEmpty() }

        // Keyed on the video id only: a new video reruns the loaders, while a playlist pick with
        // the same id does not.
        LaunchedEffect(response.xid) {
            ContentDetailVodLoader(response, this@TribunNucleoDetailActivity, commentViewModel)
            ContentDetailPlaylistUpdate(currentVideoIndex, this@TribunNucleoDetailActivity, videoUrl)
        }

        Column(modifier = Modifier.padding(contentPadding).fillMaxSize()) {
            // The rewatch action switches this screen to rewatch mode before reloading, and the
            // created player is stored for the lifecycle methods.
            TribunNucleoPLayer(
                videoUrl = videoUrl,
                context = context,
                onPlayerSetting = { isFullScreen, formats, listener ->
                    playerSettingAction(
                        formats,
                        { setting ->
                            listener(setting)
                            // Speed changes are also applied to the held player directly, after
                            // the listener has seen them.
                            if (setting is PlayerSetting.SpeedSetting) player?.setPlaybackSpeed(setting.playbackSpeed)
                        },
                        context,
                        playerSettingViewModel,
                        isLive,
                        isFullScreen,
                        isFullScreen
                    ) { messageType, value ->
                        ContentDetailSettingsHandler(
                            this@TribunNucleoDetailActivity, response, scope, videoSpeed, videoQuality,
                            videoScreenSize, toastMessage, showToast, messageType, value
                        )
                    }
                },
                onFinish = { handleBackNavigation() },
                pipPositionData = pipData,
                pipPositionDataListener = { data ->
                    playerPreferenceManager.setPipPosition(data)
                    _pipState.value = data
                },
                videoOthers = othersVideosResponse,
                onPlayerCreated = { player = it },
                isLiveVod = isLive,
                onClickSetOnSeeReWatch = {
                    isRewatch = true
                    viewModel.getDetailVodLive(xid, true)
                },
                onPlayerControllerClick = { click -> trackPlayerClick(click, response) },
                onVideoEnded = PlaylistEndHandler(playlistVideos, currentVideoIndex, this@TribunNucleoDetailActivity),
                isPlaylist = isPlaylist,
                isBanned = viewModel.getIsBanned(),
                subscription = viewModel.getUserSubscription(),
                onPlayerError = { errorCodeName, errorCodeDetail -> handlePlayerError(errorCodeName, errorCodeDetail) }
            )
            // weight(1f) gives the detail area the height left under the player.
            BoxWithConstraints(
                modifier = Modifier.fillMaxWidth().weight(1f),
                content = { DetailBoxWithConstraintsContent(
                    limitComposable = contentLimit.contentLimit { shouldFinish -> if (shouldFinish) finish() },
                    currentPlayingPlaylistVideoPair = currentVideoIndex,
                    activity = this@TribunNucleoDetailActivity,
                    playlistVideos = playlistVideos,
                    paginationState = paginationState,
                    onLoadMorePlaylistVideos = onLoadMorePlaylistVideos,
                    userMe = userMe,
                    response = response,
                    liveViewCount = liveViewCount,
                    isExpanded = isExpanded,
                    relatedResponse = othersVideosResponse,
                    totalComment = (commentState as? CommentXListState.Success)?.totalComment ?: 0,
                    isPlaylistBottomSheetVisible = isPlaylistBottomSheetVisible
                )(this) }
            )
        }
        // Drawn after the column, so the toast sits above the content; the settings handler
        // receives showToast and toastMessage to drive it.
        if (showToast.value) SettingToasterComponent(toastMessage.value)
    }

    private fun trackPlayerClick(click: PlayerControllerClick, response: TribunDetailVodResponse) {
        // Only play, pause and seek clicks are tracked; other clicks are ignored.
        when (click) {
            is PlayerControllerClick.Play -> nbs.nucleo.android_tribun_player.analytics.TrackDetailVOD
                .trackVODVideoPlayEvent(analyticsViewModel, response, player)
            is PlayerControllerClick.Pause -> nbs.nucleo.android_tribun_player.analytics.TrackDetailVOD
                .trackVODVideoPauseEvent(analyticsViewModel, response, player)
            is PlayerControllerClick.Seek -> {
                // The event carries the previous seek position: seeks at 10000 and then 25000 send
                // 0 and then 10000.
                nbs.nucleo.android_tribun_player.analytics.TrackDetailVOD
                    .trackVODVideoSeekEvent(analyticsViewModel, response, player, lastSeekPosition)
                // Stored after tracking, so this seek becomes the previous position of the next
                // one.
                lastSeekPosition = click.timestamp
            }
            else -> Unit
        }
    }

    /**
     * A network error is retried with growing delays (IncrementalTimerViewModel); after the last
     * one the error stays shown until the connection comes back.
     */
    private fun handlePlayerError(errorCodeName: String, errorCodeDetail: String) {
        // A network error sets the flags, records whether the device is offline right now and
        // starts the timed retries; any other error only raises showPlayerError.
        if (getPlayerIsNetworkError(errorCodeName, errorCodeDetail)) {
            playerErrorNetwork = true
            // Checked at error time, so a later recovery is left to the network callback.
            isConnectionInternetError = !isNetworkConnected()
            incrementalTimerViewModel.startRetry(
                onTrigger = PlaybackRetryHandler(this),
                onThirdRetryFailed = PlayerErrorHandler(this)
            )
        } else {
            showPlayerError = true
        }
    }

    @Composable
    private fun <T> DetailState(state: TribunUiState<T>, content: @Composable (T) -> Unit) {
        // Success with null data renders nothing; a failure shows its message, or a fallback text
        // when it has none, with a retry that calls loadDetail; every other state shows the
        // spinner.
        when (state) {
            is TribunUiState.Success -> state.data?.let { content(it) }
            is TribunUiState.Fail -> Column(
                modifier = Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = state.message ?: "Terjadi kesalahan")
                // Retry reloads the main detail in the current mode, so after the rewatch action
                // it asks for the rewatch.
                Button(onClick = { loadDetail() }) { Text(text = "Coba lagi") }
            }
            else -> LoadingContent()
        }
    }

    @Composable
    private fun LoadingContent() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }

    /**
     * Intent extra keys shared by start and onCreate.
     */
    companion object {
        private const val EXTRA_XID = "extra_xid"
        private const val EXTRA_IS_LIVE = "extra_is_live"
        private const val EXTRA_IS_REWATCH = "extra_is_rewatch"
        private const val EXTRA_SOURCE = "source"
        private const val EXTRA_PLAYLIST_XID = "playlist_xid"
        private const val EXTRA_PLAYLIST_TITLE = "playlist_title"
        private const val EXTRA_PLAYLIST_VIDEOS = "playlist_videos"
        private const val EXTRA_PLAYLIST_TOTAL_VIDEOS = "playlist_total_videos"

        /**
         * Null flags are stored as false; a null xid or playlist text is read back as empty by
         * onCreate.
         */
        fun start(
            context: Context,
            xid: String?,
            isLive: Boolean?,
            isRewatch: Boolean?,
            screenSource: String? = null,
            playlistXid: String? = null,
            playlistTitle: String? = null,
            playlistVideos: String? = null,
            playlistTotalVideos: Int = 0,
        ) {
            val intent = Intent(context, TribunNucleoDetailActivity::class.java).apply {
                putExtra(EXTRA_XID, xid)
                putExtra(EXTRA_IS_LIVE, isLive == true)
                putExtra(EXTRA_IS_REWATCH, isRewatch == true)
                putExtra(EXTRA_SOURCE, screenSource)
                putExtra(EXTRA_PLAYLIST_XID, playlistXid)
                putExtra(EXTRA_PLAYLIST_TITLE, playlistTitle)
                putExtra(EXTRA_PLAYLIST_VIDEOS, playlistVideos)
                putExtra(EXTRA_PLAYLIST_TOTAL_VIDEOS, playlistTotalVideos)
            }
            // A ComponentActivity starts the screen with a fade; any other context needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity, so it gets that flag instead.
            if (context is ComponentActivity) {
                val options = ActivityOptions.makeCustomAnimation(
                    context, android.R.anim.fade_in, android.R.anim.fade_out
                )
                // The new screen fades in while the calling one fades out.
                context.startActivity(intent, options.toBundle())
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
