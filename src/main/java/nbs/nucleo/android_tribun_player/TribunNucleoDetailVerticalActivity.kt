/*
 * Shows a vertically swiped pager of videos with playback, bookmark, comment, share, description
 * and picture-in-picture support. onCreate collects the initial list from videoDataRepository and
 * further pages from viewModel.detailListVodResponse, then builds the Compose screen whose
 * callbacks are small action objects bound back to this activity and to the current page index.
 * Picture-in-picture is coordinated through pipTransitionManager, which the lifecycle callbacks
 * pause, resume and release, while a private broadcast sent by start closes an instance already in
 * PiP. The shared state is _pipState, _isBookmarkedState, selectedVideo, currentPlayer and the
 * source and category extras.
 */
package nbs.nucleo.android_tribun_player

import android.app.ActivityOptions
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mobile.android.tribun.Constants
import mobile.android.tribun.core.domain.model.VideoDetailData
import mobile.android.tribun.core.viewmodels.bookmark.BookmarkShortsViewModel
import mobile.android.tribun.tribunkit.helper.Constans
import mobile.android.tribun.tribunkit.navigation.DorvaNoNav
import nbs.nucleo.android_tribun_player.common.PipTransitionManagerImpl
import nbs.nucleo.android_tribun_player.model.PipPositionData
import nbs.nucleo.android_tribun_player.model.VideoWrapperVertical
import nbs.nucleo.android_tribun_player.preference.PlayerPreferenceManager
import nbs.nucleo.android_tribun_player.presentation.VideoDataRepository
import nbs.nucleo.android_tribun_player.presentation.comment.CommentVideoActivity
import nbs.nucleo.android_tribun_player.presentation.detail_video.LimitContent
import nbs.nucleo.android_tribun_player.presentation.navigation.AppNavigator
import nbs.nucleo.android_tribun_player.presentation.navigation.NavigationProvider
import nbs.nucleo.android_tribun_player.utils.getValueOrEmpty
import nbs.nucleo.android_tribun_player.vertical_screen.VideosPagerScreen
import nbs.nucleo.android_tribun_player.essential_screen.VerticalDescriptionBottomSheet
import nbs.nucleo.android_tribun_player.viewmodel.AnalyticsViewModel
import nbs.nucleo.android_tribun_player.viewmodel.PlayerSettingViewModel
import nbs.nucleo.android_tribun_player.viewmodel.PlayerVerticalViewModel
import nbs.nucleo.android_tribun_player.viewmodel.VodContentViewModel
import nbs.nucleo.core_player.NucleoPlayerView
import nbs.nucleo.core_player.component.NucleoPipButtonComponent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@AndroidEntryPoint
class TribunNucleoDetailVerticalActivity : Hilt_TribunNucleoDetailVerticalActivity() {

    /**
     * This view model comes from Koin's viewModel delegate, while the four below come from the
     * AndroidX viewModels delegate that Hilt serves for this entry point.
     */
    internal val viewModel by viewModel<PlayerVerticalViewModel>()
    internal val playerViewModel by viewModels<PlayerSettingViewModel>()
    internal val analyticsViewModel by viewModels<AnalyticsViewModel>()
    internal val vodContentViewModel: VodContentViewModel by viewModels()
    internal val bookmarkViewModel: BookmarkShortsViewModel by viewModels()
    /**
     * Koin's inject is lazy, so the preference manager is resolved on first access, in
     * onPictureInPictureModeChanged.
     */
    internal val playerPreferenceManager: PlayerPreferenceManager by inject<PlayerPreferenceManager>()
    /**
     * Created on first use and shared by the PiP callbacks, the pause and resume handling and
     * onDestroy, which releases it.
     */
    internal val pipTransitionManager by lazy { PipTransitionManagerImpl() }
    /**
     * Written only in onPictureInPictureModeChanged with the stored PiP position; the screen reads
     * it through pipState.
     */
    internal val _pipState = MutableStateFlow(PipPositionData())
    internal val pipState: StateFlow<PipPositionData> = _pipState.asStateFlow()
    /**
     * Separate from pipTransitionManager.player; onStop pauses this one, and onDestroy stops it
     * and drops the reference.
     */
    internal var currentPlayer: Player? = null
    /**
     * Recorded in onPause only outside PiP; onResume restarts playback only when this is true.
     */
    private var wasPlayingBeforePause = false
    /**
     * When non-null, onResume re-reads the bookmark status for this video's xid.
     */
    internal var selectedVideo: VideoWrapperVertical? = null
    internal val _isBookmarkedState = MutableStateFlow<Boolean>(false)
    val isBookmarkedState: StateFlow<Boolean> = _isBookmarkedState.asStateFlow()
    /**
     * Read from the launch intent in onCreate and replaced by onNewIntent; source is passed on to
     * the pager screen.
     */
    internal var source: String? = null
    internal var categoryXid: String? = null

    @Inject
    lateinit var videoDataRepository: VideoDataRepository

    @Inject
    lateinit var contentLimit: LimitContent

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires.
     */
    private val commentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Constans.RESULT_CODE_LOGIN) {
                // The comment screen asked for a login, so the login screen opens and this
                // activity finishes.
                navigateToLogin()
            }
        }

    /**
     * Acts only on ACTION_CLOSE_PIP while in PiP; on API 34 and above the task is first moved to
     * the back and then finished and removed, below that it is finished and removed directly.
     */
    private val pipCloseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == ACTION_CLOSE_PIP && isInPipMode()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    moveTaskToBack(true)
                    finishAndRemoveTask()
                } else if (isInPictureInPictureMode) {
                    finishAndRemoveTask()
                }
            }
        }
    }

    private fun isInPipMode(): Boolean {
        return isInPictureInPictureMode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Not exported, so only broadcasts from this app reach it, such as the one start sends
        // with its package set; it stays registered until onDestroy.
        ContextCompat.registerReceiver(
            this,
            pipCloseReceiver,
            IntentFilter(ACTION_CLOSE_PIP),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
		source = intent.getStringExtra(SOURCE)
		categoryXid = intent.getStringExtra(EXTRA_CATEGORY_XID)
        // The list handed over by the caller becomes the pager's first pages; each further page
        // of the category's videos is appended as it arrives.
        lifecycleScope.launch {
            videoDataRepository.videoData.collect(VideoDataCollector(this@TribunNucleoDetailVerticalActivity))
        }
        lifecycleScope.launch {
            viewModel.detailListVodResponse.collect { appendVideoResponse(it, this@TribunNucleoDetailVerticalActivity) }
        }
		// Lets content draw behind the system bars, which use the dark style with a transparent
		// scrim.
		enableEdgeToEdge(SystemBarStyle.dark(android.graphics.Color.TRANSPARENT))
        setContent {
            val snackBarHostState = remember { SnackbarHostState() }
            val coroutineScope = rememberCoroutineScope()
            val context = LocalContext.current
            val appNavigator = NavigationProvider.appNavigator
            val videoData by viewModel.videoData.collectAsState()
            val isBookmarked = isBookmarkedState.collectAsState()
            val bookmarkShortsState by bookmarkViewModel.stateBookmarkShorts.collectAsState()
            val pipData = pipState.collectAsState()
            // Index of the visible page, starting at 0; the bookmark check, the description sheet
            // and the bookmark, comment and share actions all read it.
            val currentPage = remember { mutableIntStateOf(0) }
            val showDescriptionSheet = remember { mutableStateOf(false) }
            val isLoadingShare = remember { mutableStateOf(false) }
            val limitContent = contentLimit.contentLimit(FinishOnLimitAction(this))

            // Re-runs whenever the bookmark state object changes, so each new result is reported
            // once through the snackbar.
            LaunchedEffect(bookmarkShortsState) {
                showBookmarkResult(this@TribunNucleoDetailVerticalActivity, bookmarkShortsState, snackBarHostState)
            }
            // Keyed on both the list and the page, so the bookmark flag is re-evaluated when more
            // videos arrive and when the user swipes.
            LaunchedEffect(videoData, currentPage.intValue) {
                updateBookmarkState(this@TribunNucleoDetailVerticalActivity, videoData, currentPage)
            }
            // Keyed on Unit, so the share flow is collected once for as long as this composition
            // lives.
            LaunchedEffect(Unit) { collectShareFlow(isLoadingShare, context) }

            // Without an app navigator no snackbar content is drawn, so bookmark results are not
            // displayed.
            Scaffold(snackbarHost = {
                if (appNavigator != null) {
                    TribunNucleoDetailVerticalActivitySnackbarContent(snackBarHostState, context, this@TribunNucleoDetailVerticalActivity, appNavigator)
                }
            }) { innerPadding ->
                Box(modifier = Modifier.padding(innerPadding)) {
                    VideosPagerScreen(
                        modifier = Modifier.fillMaxSize(),
                        videos = videoData.items,
                        playerSettingViewModel = playerViewModel,
                        onBackPressed = FinishActivityAction(this@TribunNucleoDetailVerticalActivity),
                        onClickShowDescription = { showDescriptionSheet.value = true },
                        isBookmarked = isBookmarked.value,
                        onClickBookmark = BookmarkVideoAction(videoData, this@TribunNucleoDetailVerticalActivity, coroutineScope, currentPage),
                        onclickComment = CommentVideoAction(videoData, this@TribunNucleoDetailVerticalActivity, currentPage),
                        onclickShare = ShareVideoAction(videoData, this@TribunNucleoDetailVerticalActivity, currentPage),
                        onFinish = FinishActivityCallback(this@TribunNucleoDetailVerticalActivity),
                        onNeedLoadMore = LoadMoreAction(this@TribunNucleoDetailVerticalActivity),
                        pipPositionData = pipData.value,
                        pipPositionDataListener = PipPositionAction(this@TribunNucleoDetailVerticalActivity),
                        onCurrentPageChanged = ResolutionAction(this@TribunNucleoDetailVerticalActivity, currentPage),
                        onPlayerCreated = PlayerAssignAction(this@TribunNucleoDetailVerticalActivity),
                        limitComposable = limitContent,
                        analyticsViewModel = analyticsViewModel,
                        source = source
                    )
                    // Dims the whole screen with 50% black and a spinner while isLoadingShare is
                    // true; collectShareFlow receives this state to toggle it.
                    if (isLoadingShare.value) {
                        Box(
                            modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(color = Color.White)
                        }
                    }
                    // getOrNull returns null for an empty list or a page past the end, for example
                    // page 0 before any video loads, and then no sheet is shown.
                    val describedVideo = videoData.items.getOrNull(currentPage.intValue)
                    if (showDescriptionSheet.value && describedVideo != null) {
                        VerticalDescriptionBottomSheet(
                            describedVideo,
                            { tag -> openTagVodPage(tag, appNavigator, context, this@TribunNucleoDetailVerticalActivity) },
                            { showDescriptionSheet.value = false }
                        )
                        // Reported once each time the sheet opens on a video.
                        LaunchedEffect(describedVideo.xid) {
                            // Tags are joined by slug, so slugs "a" and "b" give "a,b", while null
                            // or empty tags give an empty string.
                            analyticsViewModel.trackEvent(
                                "view_video_description",
                                mapOf(
                                    "contentID" to describedVideo.xid,
                                    "title" to describedVideo.name,
                                    "domain" to "video",
                                    "section" to describedVideo.category?.name.getValueOrEmpty(),
                                    "categories" to "",
                                    "tags" to describedVideo.tags.orEmpty().joinToString(",") { it.slug },
                                    "keywords" to describedVideo.slug,
                                    "editor" to describedVideo.editor?.name.getValueOrEmpty(),
                                    "writer" to describedVideo.producer?.name.getValueOrEmpty(),
                                    "host" to describedVideo.host?.name.getValueOrEmpty(),
                                    "contentType" to "Video",
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on every entry to and exit from PiP; the manager is re-pointed at the current player
     * view before it handles the change.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        Log.d("PIPMode", "PIP mode changed: $isInPictureInPictureMode")

        // If the player view is not in the window, nothing else runs, so the manager is not told
        // of the change and the PiP state is not refreshed.
        val playerView = window.decorView.findViewById<NucleoPlayerView>(R.id.playerView) ?: return
        pipTransitionManager.initializePlayer(playerView)

        pipTransitionManager.handlePipModeChanged(isInPictureInPictureMode)

        // Update the state with current pip position data
        _pipState.value = playerPreferenceManager.getPipPosition()
        Log.d("PIPMode", "PIP data after mode change: ${_pipState.value}")
    }

    /**
     * Called when the user leaves via Home or a similar action; PiP is entered only if the manager
     * allows it and the device is API 26 or above, where PiP exists.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (pipTransitionManager.isPipEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Entering PiP goes through the player's PiP button component rather than through the
            // activity directly.
            pipTransitionManager.playerView?.findViewById<NucleoPipButtonComponent>(R.id.videoPictureInPicture)?.setPipMode()
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback restarts only outside PiP and only if it was playing when onPause last ran
        // outside PiP.
        if (!isInPipMode() && wasPlayingBeforePause) {
            pipTransitionManager.player?.apply {
                play()
                playWhenReady = true
            }
        }

        // The bookmark flag is re-read on every resume so the icon matches the stored state after
        // returning to this screen.
        pipTransitionManager.handleResume(this)
		selectedVideo?.let { item ->
			lifecycleScope.launch {
				_isBookmarkedState.update {
					bookmarkViewModel.isBookmarkedShorts(item.xid)
				}
			}
		}
	}

    /**
     * In PiP the activity pauses but stays visible, so playback is left running and only non-PiP
     * pauses record and stop it.
     */
    override fun onPause() {
        super.onPause()
        if (!isInPipMode()) {
            wasPlayingBeforePause = pipTransitionManager.player?.isPlaying == true
            pipTransitionManager.player?.apply {
                pause()
                playWhenReady = false
            }
            pipTransitionManager.handlePause(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // A configuration change such as rotation keeps playing, as does PiP; any other stop
        // pauses currentPlayer.
        if (!isInPipMode() && !isChangingConfigurations) {
            currentPlayer?.apply {
                pause()
                playWhenReady = false
            }
        }
    }

    /**
     * Unregisters the receiver registered in onCreate, stops the player, releases the PiP manager
     * and clears the repository's video data.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(pipCloseReceiver)
        currentPlayer?.stop()
        currentPlayer = null
        pipTransitionManager.release()
        videoDataRepository.clearVideoData()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwarded so the PiP manager can react to size and orientation changes that do not
        // recreate the activity.
        pipTransitionManager.handleConfigurationChanged(this, newConfig)
    }

	/**
	 * Opens the system chooser with no title for a plain-text share of the URL.
	 */
	private fun shareUrl(context: Context, url: String) {
		val shareIntent = Intent().apply {
			action = Intent.ACTION_SEND
			putExtra(Intent.EXTRA_TEXT, url)
			type = "text/plain"
		}
		context.startActivity(Intent.createChooser(shareIntent, null))
	}

	/**
	 * The toggle runs in the given composition scope, so it is cancelled if that scope leaves the
	 * composition.
	 */
	internal fun onClickBookmark(scope: CoroutineScope, viewmodel: BookmarkShortsViewModel, data: VideoDetailData) {
		scope.launch {
			toggleBookmark(data, viewmodel, this@TribunNucleoDetailVerticalActivity)
        }
    }

    internal fun onClickShare(video: VideoWrapperVertical) {
		// Null tags give a null string, which becomes an empty "tag" value below.
		val tags = video.tags?.joinToString(",") { it.trackingParam() }

        val eventParams = mapOf(
            "contentID" to video.xid,
            "title" to video.name,
            "domain" to "video",
            "section" to video.category?.name.getValueOrEmpty(),
			"editor" to video.editor?.name.getValueOrEmpty(),
			"writer" to video.producer?.name.getValueOrEmpty(),
            "tag" to (tags ?: ""),
            "keyword" to video.slug.getValueOrEmpty(),
            "contentSharePlatform" to "",
            "contentType" to "Shorts"
        )

        analyticsViewModel.trackEvent("share_content", eventParams)
        // Only the xid is sent; the resulting URL is handled by whatever collects the view model's
        // share output.
        vodContentViewModel.shareVideoURL(video.xid)
	}

    /**
     * The activity finishes even when no app navigator is set and no login screen opens.
     */
    internal fun navigateToLogin() {
        val appNavigator = NavigationProvider.appNavigator
        appNavigator?.navigateToLogin(this)
        finish()
    }

    internal fun navigateToBookmark(appNavigator: AppNavigator?) {
        // Opens the main screen on the bookmark route with the query sectionTo=2 appended to its
        // name.
        appNavigator?.navigateToNewMain(this, DorvaNoNav.BOOKMARK.name + "?sectionTo=2")
    }

	/**
	 * Started through commentLauncher so a login request returned by the comment screen is
	 * handled.
	 */
	internal fun navigateToComment(videoDetailData: VideoDetailData) {
		val intent = Intent(this, CommentVideoActivity::class.java).apply {
			putExtra("extra_detail_data", videoDetailData)
		}

		commentLauncher.launch(intent)
	}

    /**
     * As the task's only activity, leaving would exit the app, so the main screen is opened first
     * and the task is removed; otherwise finishing returns to the previous screen.
     */
    private fun handleBackNavigation() {
        if (isTaskRoot) {
            NavigationProvider.appNavigator?.navigateToNewMain(this, null)
            finishAndRemoveTask()
        } else {
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling.
        handleBackNavigation()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // On API 34 and above, a new intent delivered to an instance in PiP sends the task back
        // and removes it. Otherwise the new videos arrive through videoDataRepository, and the
        // new source and category extras replace the ones read in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && isInPipMode()) {
            moveTaskToBack(true)
            finishAndRemoveTask()
        } else {
            source = intent.getStringExtra(SOURCE)
            categoryXid = intent.getStringExtra(EXTRA_CATEGORY_XID)
        }
    }

    companion object {

        /**
         * Entry point for opening this screen; the video list itself is passed separately through
         * videoDataRepository.
         */
        fun start(
            context: Context,
            categoryXid: String? = null,
            source: String? = null
        ) {
            // Broadcast to this app's package first, so an instance already in PiP closes itself
            // before the new launch.
            val closePipIntent = Intent(Companion.ACTION_CLOSE_PIP)
            closePipIntent.setPackage(context.packageName)
            context.sendBroadcast(closePipIntent)

            val intent = Intent(context, TribunNucleoDetailVerticalActivity::class.java).apply {
				putExtra(Companion.SOURCE, source)
				putExtra(Companion.EXTRA_CATEGORY_XID, categoryXid)
                // With SINGLE_TOP, a launch while this screen is on top goes to onNewIntent
                // instead of creating a new instance. On API 34 and above that closes the task
                // while in PiP. Otherwise onNewIntent reads the new source and category extras.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NO_ANIMATION
            }

            // The fade animation is used only when launched from an activity; any other context
            // also needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context is ComponentActivity) {
                val options = ActivityOptions.makeCustomAnimation(
                    context, android.R.anim.fade_in, android.R.anim.fade_out
                )
                context.startActivity(intent, options.toBundle())
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }

        /**
         * Action for the in-app close-PiP broadcast; the other two are the intent extra keys read
         * in onCreate and onNewIntent.
         */
        private const val ACTION_CLOSE_PIP = "action.CLOSE_PIP"
		private const val SOURCE = "source"
		private const val EXTRA_CATEGORY_XID = "extra_category_xid"
	}
}
