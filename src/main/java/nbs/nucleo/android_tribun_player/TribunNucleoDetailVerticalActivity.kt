package nbs.nucleo.android_tribun_player

import android.app.ActivityOptions
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import nbs.nucleo.android_tribun_player.viewmodel.AnalyticsViewModel
import nbs.nucleo.android_tribun_player.viewmodel.PlayerSettingViewModel
import nbs.nucleo.android_tribun_player.viewmodel.PlayerVerticalViewModel
import nbs.nucleo.android_tribun_player.viewmodel.VodContentViewModel
import nbs.nucleo.core_player.NucleoPlayerView
import nbs.nucleo.core_player.component.NucleoPipButtonComponent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * PlayerVerticalViewModel and the preference manager come from Koin. The other view models and the
 * injected fields come from Hilt.
 */
@AndroidEntryPoint
class TribunNucleoDetailVerticalActivity : Hilt_TribunNucleoDetailVerticalActivity() {

    internal val viewModel by viewModel<PlayerVerticalViewModel>()
    internal val playerViewModel by viewModels<PlayerSettingViewModel>()
    internal val analyticsViewModel by viewModels<AnalyticsViewModel>()
    internal val vodContentViewModel: VodContentViewModel by viewModels()
    internal val bookmarkViewModel: BookmarkShortsViewModel by viewModels()
    internal val playerPreferenceManager: PlayerPreferenceManager by inject<PlayerPreferenceManager>()
    internal val pipTransitionManager by lazy { PipTransitionManagerImpl() }
    internal val _pipState = MutableStateFlow(PipPositionData())
    internal val pipState: StateFlow<PipPositionData> = _pipState.asStateFlow()
    /**
     * Set by trackPlayVideo to the latest page's player, and used by onStop and onDestroy.
     */
    internal var currentPlayer: Player? = null
    /**
     * Recorded in onPause, outside PiP only.
     */
    private var wasPlayingBeforePause = false
    internal var selectedVideo: VideoWrapperVertical? = null
    internal val _isBookmarkedState = MutableStateFlow<Boolean>(false)
    val isBookmarkedState: StateFlow<Boolean> = _isBookmarkedState.asStateFlow()
    internal var source: String? = null
    internal var categoryXid: String? = null

    @Inject
    lateinit var videoDataRepository: VideoDataRepository

    @Inject
    lateinit var contentLimit: LimitContent

    private val commentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 88) {
                navigateToLogin()
            }
        }

    private val pipCloseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The close broadcast only acts while in PiP, so a full-screen instance survives a new
            // start() call.
            if (intent?.action == ACTION_CLOSE_PIP && isInPipMode()) {
                // From API 34 the task is moved back before it is finished and removed. Below
                // that, the PiP state is checked again before finishing.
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
        ContextCompat.registerReceiver(
            this,
            pipCloseReceiver,
            IntentFilter(ACTION_CLOSE_PIP),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
		// These extras are read before collection starts, because the copy below uses them.
		source = intent.getStringExtra(SOURCE)
		categoryXid = intent.getStringExtra(EXTRA_CATEGORY_XID)
        lifecycleScope.launch {
			// Every non-null emission reloads the list from index 0, resets the origin and
			// bookmark state, and then clears the view model's video data.
			videoDataRepository.videoData.collect { data ->
				if (data != null) {
                    val videoWrapper = data.copy(
                        contentOpenedBy = Constants.ContentOpenedBy.Recommendation.name,
                        source = when {
                            // Only these two source values are mapped to enum names. Any other
                            // value, including null, is passed through unchanged.
                            source == "recommendation" -> Constants.VideoSource.RecommendedVideo.name
                            source == "loopvideo" -> Constants.VideoSource.LoopVideo.name
							else -> source
						},
						category = data.category?.copy(
							xid = categoryXid ?: data.category.xid
						)
					)
					selectedVideo = videoWrapper
					vodContentViewModel.loadAllVideo(0, videoWrapper)
					vodContentViewModel.setOrigin(videoWrapper)
					bookmarkViewModel.addIds(arrayListOf(videoWrapper.xid))
					// The bookmark state is read after the id has been registered with addIds.
					_isBookmarkedState.value = bookmarkViewModel.isBookmarkedShorts(videoWrapper.xid)
					viewModel.resetVideoData()

				}
			}
		}
		// Transparent dark system bars; this is set before setContent.
		enableEdgeToEdge(SystemBarStyle.dark(android.graphics.Color.TRANSPARENT))
        setContent {
            val snackBarHostState = remember { SnackbarHostState() }
            val coroutineScope = rememberCoroutineScope()
            val isBookmarkedState by isBookmarkedState.collectAsState()
            val bookmarkShortsState by bookmarkViewModel.stateBookmarkShorts.collectAsState()
            val detailListVodResponse by viewModel.detailListVodResponse.collectAsState()
            val videoData by viewModel.videoData.collectAsState()
			var currentItemIndex by remember { mutableIntStateOf(0) }
			var shouldRefreshFeed by remember { mutableStateOf(false) }
			val context = LocalContext.current
            val pipData by pipState.collectAsState()
			val appNavigator = NavigationProvider.appNavigator

            val limitContent = contentLimit.contentLimit {
                openUnlockScreen()
            }
            var isShareReady by remember { mutableStateOf(false) }


			// This runs on first composition with index 0. It does nothing while that index is not
			// yet in videoData.
			LaunchedEffect(currentItemIndex) {
				videoData
					.getOrNull(currentItemIndex)
					?.let {
						vodContentViewModel.updatePlaybackTriggered(currentItemIndex)
					}
			}
			// The effect is keyed on the message, so the same message repeated does not show
			// again. A null message shows nothing.
			LaunchedEffect(bookmarkShortsState.message) {
                val message = bookmarkShortsState.message
				bookmarkShortsState.message?.let {
					message?.let { it1 ->
                        snackBarHostState.showSnackbar(
							it1, duration = SnackbarDuration.Short
						)
					}
				}
			}
			// Unauthorized is detected by either capitalization of the message or by status 401.
			LaunchedEffect(detailListVodResponse) {
				if (detailListVodResponse.message == "unauthorized" ||
                    detailListVodResponse.message == "Unauthorized" ||
                    detailListVodResponse.statusCode == 401
                )
                    openUnlockScreen()
            }
			// snapshotFlow only emits when the value changes, so the chooser opens once for each
			// false to true change of isShareReady. The URL is built from selectedVideo, the video
			// from the repository, not from the page being shown.
			LaunchedEffect(Unit) {
				snapshotFlow { isShareReady }.collect { ready ->
					if (ready) {
						// Share URL baru
						shareUrl(context, Constants.URL.BASE_URL + "v/" + selectedVideo?.slug)
					}
				}
			}
            Scaffold(snackbarHost = {
				SnackbarHost(hostState = snackBarHostState) { data ->
					CustomSnackBar(
						modifier = Modifier.testTag("detail_snackbar"),
						message = data.visuals.message,
						actionLabel = data.visuals.actionLabel,
						onActionCustomSnack = {
                            handleFullScreenNavigation(
                                appNavigator = appNavigator,
                                context = context,
                                activity = this@TribunNucleoDetailVerticalActivity
                            )
                        },
						onDismissCustomSnack = { data.dismiss() }
					)
				}
            }) { innerPadding ->
                PulldownRefreshWrapper(videoData.isEmpty()) {}

                // Gestures and the pager are composed only once videoData has items.
                if (videoData.isNotEmpty())
                    GestureComponent(
                        onDoubleTapLeft = {
							if (currentItemIndex == 0) {
								pipTransitionManager.player?.seekBack()
								analyticsViewModel.trackEvent(Event.DOUBLE_TAP_CLICK, mapOf("source" to "left"))
							} else analyticsViewModel.trackEvent(Event.DOUBLE_TAP_CLICK, mapOf("source" to "left"))
						},
						onDoubleTapMiddle = {
							if (currentItemIndex == 0) {
								// The middle tap is tracked only when there is a player on page 0.
								pipTransitionManager.player?.let { player ->
									if (player.isPlaying) player.pause() else player.play()
                                    analyticsViewModel.trackEvent(Event.DOUBLE_TAP_CLICK, mapOf("source" to "middle"))
                                }
                            }
                        },
                        onDoubleTapRight = {
                            if (currentItemIndex == 0) {
                                pipTransitionManager.player?.seekForward()
                                analyticsViewModel.trackEvent(Event.DOUBLE_TAP_CLICK, mapOf("source" to "right"))
                            } else analyticsViewModel.trackEvent(Event.DOUBLE_TAP_CLICK, mapOf("source" to "right"))
                        }
                    ) {

                        Surface(
                            color = Color.Black
                        ) {
                            // In PiP, a separate composable replaces the pager.
                            if (pipTransitionManager.isPipMode) {
                                PipModeDetailComposable(appNavigator)
                            } else {
                                // Leave all surface view composable here
                                VerticalPagerComposable(
                                    modifier = Modifier
                                        .padding(innerPadding)
                                        .fillMaxSize(),
                                    videoData = videoData,
                                    pipMode = {
                                        if (pipData.videoPosition != 0L) {
                                            pipTransitionManager.player?.seekTo(pipData.videoPosition)
                                        }

                                        pipTransitionManager.pipOnActive(pipData)
                                    },
                                    trackClickEvent = {
                                        displayAlgo(context, null)
                                    },
                                    trackPlayVideo = { currentPlayer, data ->
                                        currentPlayer?.let {
                                            // The player is handed to the PiP manager only for the
                                            // first page, and only when the player type setting is
                                            // "player_nucleo_video_view". The cast to
                                            // NucleoPlayerView relies on that setting.
                                            if (currentItemIndex == 0
                                                && playerViewModel.settingPlayer.value.typePlayer == "player_nucleo_video_view"
                                            ) {
                                                pipTransitionManager.initializePlayer(currentPlayer as NucleoPlayerView)
                                                pipTransitionManager.setupPipListener()
                                            }
                                        }

                                        vodContentViewModel.trackPlayVideo(
                                            currentItemIndex, data, currentPlayer
                                        )
                                        this@TribunNucleoDetailVerticalActivity.currentPlayer = currentPlayer
                                    },
                                    trackEngagementVideo = {
                                        vodContentViewModel.trackEngagementVideo(currentItemIndex, it)
                                    },
                                    eventShare = { data, _ ->
                                        onClickShare(data)
                                    },
                                    eventLove = { data, state ->
                                        handleLove(data, state, coroutineScope)
                                    },
                                    eventBookmark = { data, state ->
                                        if (state) {
                                            onClickBookmark(coroutineScope, bookmarkViewModel, data)
                                        } else onClickBookmark(coroutineScope, bookmarkViewModel, data)
                                    },
                                    limitContent = limitContent,
                                    eventOpenComment = {
                                        navigateToComment(it.videoDetail)
                                    },
                                    eventOpenUnlockScreen = { openUnlockScreen() },
                                    isBookmarkedState = isBookmarkedState,
                                    onPageChanged = {
                                        currentItemIndex = it
                                        shouldRefreshFeed = it < videoData.size - 2
                                    },
                                    onFollow = { model, isFollowed, position, followSource ->
                                        vodContentViewModel.toggleFollow(model, isFollowed, position, followSource, onError = {
                                            navigateToLogin()
                                        })
                                    },
                                    onStartPlayback = { data, isVideoReadyToPlay ->
                                        if (currentItemIndex == 0) {
                                            displayAlgo(context, null)
                                            vodContentViewModel.updatePlaybackTriggered(0)
                                        }
                                        onStartPlayback(isVideoReadyToPlay, data)
                                    },
                                    shouldRefreshFeed = shouldRefreshFeed,
                                    onRequestMoreData = {
                                        vodContentViewModel.loadMoreVideo(null)
                                    },
                                    appNavigator = appNavigator,
                                    pipData = pipData,
                                    onClickLink = { type, value ->
                                        when (type) {
                                            VideoLink.BOOKMARK -> {
                                                navigateToBookmark(appNavigator = appNavigator)
                                            }

                                            VideoLink.CAMPAIGN -> {
                                                navigateToExternal(Constants.URL.CAMPAIGN, context)
                                            }

                                            VideoLink.FAVORITE -> {
                                                navigateToSetting(appNavigator = appNavigator)
                                            }

                                            VideoLink.LOGIN -> {
                                                navigateToLogin()
                                            }

                                            else -> {
                                                // Other link types open a tag page only when the
                                                // value is non-empty.
                                                if (!value.isNullOrEmpty()) {
                                                    openTagVodPage(value, appNavigator, context, this@TribunNucleoDetailVerticalActivity)
                                                }
                                            }
                                        }
                                    },
                                    onClickShareWebview = {
                                        isShareReady = true
                                        vodContentViewModel.shareVideoURL(it, onFinish = {
                                            isShareReady = false
                                        })
                                    }
                                )
                            }
                        }
                    }

            }
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        Log.d("PIPMode", "PIP mode changed: $isInPictureInPictureMode")

        // If the window has no playerView, the method returns here and pipState keeps its old
        // value. The view is bound again before the mode change is handled.
        val playerView = window.decorView.findViewById<NucleoPlayerView>(R.id.playerView) ?: return
        pipTransitionManager.initializePlayer(playerView)

        pipTransitionManager.handlePipModeChanged(isInPictureInPictureMode)

        // Update the state with current pip position data
        _pipState.value = playerPreferenceManager.getPipPosition()
        Log.d("PIPMode", "PIP data after mode change: ${_pipState.value}")
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // PiP is entered through the player's PiP button component. PiP needs API 26 (O).
        if (pipTransitionManager.isPipEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipTransitionManager.playerView?.findViewById<NucleoPipButtonComponent>(R.id.videoPictureInPicture)?.setPipMode()
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only if it was playing when paused and the screen is not in PiP.
        if (!isInPipMode() && wasPlayingBeforePause) {
            pipTransitionManager.player?.apply {
                play()
                playWhenReady = true
            }
        }

        pipTransitionManager.handleResume(this)
		// The bookmark state of selectedVideo is read again on every resume.
		selectedVideo?.let { item ->
			lifecycleScope.launch {
				_isBookmarkedState.update {
					bookmarkViewModel.isBookmarkedShorts(item.xid)
				}
			}
		}
	}

    override fun onPause() {
        super.onPause()
        // In PiP, onPause still fires but playback must continue, so state is saved and the player
        // paused only outside PiP.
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
        // This pauses the last page's player, which may differ from the PiP manager's player. It
        // is skipped in PiP and during configuration changes.
        if (!isInPipMode() && !isChangingConfigurations) {
            currentPlayer?.apply {
                pause()
                playWhenReady = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onCreate.
        unregisterReceiver(pipCloseReceiver)
        currentPlayer?.stop()
        currentPlayer = null
        pipTransitionManager.release()
        // Repository data is cleared so that a later collector does not receive this screen's
        // video.
        videoDataRepository.clearVideoData()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        pipTransitionManager.handleConfigurationChanged(this, newConfig)
    }

	private fun shareUrl(context: Context, url: String) {
		val shareIntent = Intent().apply {
			action = Intent.ACTION_SEND
			putExtra(Intent.EXTRA_TEXT, url)
			type = "text/plain"
		}
		context.startActivity(Intent.createChooser(shareIntent, null))
	}

	internal fun onClickBookmark(scope: CoroutineScope, viewmodel: BookmarkShortsViewModel, data: VideoDetailData) {
		scope.launch {
			toggleBookmark(data, viewmodel, this@TribunNucleoDetailVerticalActivity)
        }
    }

    internal fun onClickShare(video: VideoWrapperVertical) {
		val categoryParcelable = video.category
		val editorParcelable = video.editor
		val producerParcelable = video.producer
		// Tags are comma-joined tracking params. Null tags become an empty string.
		val tags = video.tags?.joinToString(",") { it.trackingParam() }

        val eventParams = mapOf(
            "contentID" to video.xid,
            "title" to video.name,
            "domain" to "video",
            "section" to categoryParcelable?.name.getValueOrEmpty(),
			"editor" to editorParcelable?.name.getValueOrEmpty(),
			"writer" to producerParcelable?.name.getValueOrEmpty(),
            "tag" to (tags ?: ""),
            "keyword" to video.slug.getValueOrEmpty(),
            "contentSharePlatform" to "",
            "contentType" to "Shorts"
        )

        analyticsViewModel.trackEvent("share_content", eventParams)
        vodContentViewModel.shareVideoURL(video.xid)
	}

    internal fun navigateToLogin() {
        val appNavigator = NavigationProvider.appNavigator
        appNavigator?.navigateToLogin(this)
        // This screen is finished after opening login.
        finish()
    }

    internal fun navigateToBookmark(appNavigator: AppNavigator?) {
        appNavigator?.navigateToNewMain(this, DorvaNoNav.BOOKMARK.name + "?sectionTo=2")
    }

	internal fun navigateToComment(videoDetailData: VideoDetailData) {
		val intent = Intent(this, CommentVideoActivity::class.java).apply {
			putExtra("extra_detail_data", videoDetailData as Parcelable)
		}

		commentLauncher.launch(intent)
	}

    /**
     * At task root, the main screen is opened before the task is removed, so back does not leave
     * the app.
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
        handleBackNavigation()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // On API 34 and above, any new intent delivered to a running instance sends the task back
        // and removes it. On lower levels the intent is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            moveTaskToBack(true)
            finishAndRemoveTask()
        }
    }

    companion object {

        fun start(
            context: Context,
            categoryXid: String? = null,
            source: String? = null
        ) {
            // The broadcast goes out before the new launch so that an instance already floating in
            // picture-in-picture closes itself. The receiver is registered as not exported, so the
            // intent is pinned to this package with setPackage. The receiver ignores it unless
            // that instance is in PiP mode.
            val closePipIntent = Intent(Companion.ACTION_CLOSE_PIP)
            closePipIntent.setPackage(context.packageName)
            context.sendBroadcast(closePipIntent)

            val intent = Intent(context, TribunNucleoDetailVerticalActivity::class.java).apply {
				putExtra(Companion.SOURCE, source)
				putExtra(Companion.EXTRA_CATEGORY_XID, categoryXid)
                // With SINGLE_TOP, a launch while this screen is on top goes to onNewIntent
                // instead of creating a new instance. On API 34 and above that closes the task.
                // Below 34 the new source and category extras are never read, because they are
                // only read in onCreate.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NO_ANIMATION
            }

            // Only a ComponentActivity context gets the fade animation. Any other context needs
            // NEW_TASK, because an activity cannot be started from a non-activity context without
            // it.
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

        private const val ACTION_CLOSE_PIP = "action.CLOSE_PIP"
		private const val SOURCE = "source"
		private const val EXTRA_CATEGORY_XID = "extra_category_xid"
	}
}
