/*
 * Hosts a landscape video player in Compose by inflating one layout and building one player
 * through a manager, then wiring the layout's controls to that player on every AndroidView update
 * pass. The current video URL feeds a snapshot flow that reloads the media source whenever the URL
 * changes. The ad tag is chosen from the user's subscription. A DisposableEffect registers a
 * broadcast receiver and a static callback that forward picture-in-picture play and pause to the
 * manager, and tears them down along with the manager when the composable leaves. For a live VOD
 * that is no longer live, the player is hidden and the live-end view is shown instead of the
 * controls.
 */
package nbs.nucleo.android_tribun_player.horizontal_screen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.AdViewProvider
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodOthersResponse
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import mobile.android.tribun.tribun_me.data.response.profile.UserSubscription
import nbs.nucleo.android_tribun_player.R
import nbs.nucleo.android_tribun_player.TribunLiveEndComponent
import nbs.nucleo.android_tribun_player.TribunNucleoDetailActivity
import nbs.nucleo.android_tribun_player.common.LocalTribunState
import nbs.nucleo.android_tribun_player.model.PipMode
import nbs.nucleo.android_tribun_player.model.PipPositionData
import nbs.nucleo.android_tribun_player.type.PlayerSetting
import nbs.nucleo.android_tribun_player.utils.getValueOrEmpty
import nbs.nucleo.android_tribun_player.utils.orFalse
import nbs.nucleo.core_player.NucleoPlayerView
import nbs.nucleo.core_player.base.controller.PipControlCallback
import nbs.nucleo.core_player.base.manager.NucleoPlayerManager
import nbs.nucleo.core_player.component.NucleoFullScreenButtonComponent
import nbs.nucleo.core_player.component.NucleoPipButtonComponent

/**
 * pipPositionData is read on every update pass and then handed back as a default PipPositionData
 * through pipPositionDataListener. onPlayerSetting and onVideoEnded are forwarded unchanged to the
 * horizontal content helper.
 */
@androidx.annotation.OptIn(UnstableApi::class)
@Composable
fun TribunNucleoPLayer(
    modifier: Modifier = Modifier,
    videoUrl: String,
    videoProxyUrl: String = "",
    enableScaleToZoom: Boolean = true,
    context: Context,
    onPlayerSetting: (Boolean, List<Format>, ((PlayerSetting) -> Unit)) -> Unit,
    onFinish: () -> Unit = {},
    pipPositionData: PipPositionData,
    pipPositionDataListener: (PipPositionData) -> Unit = {},
    videoOthers: TribunDetailVodOthersResponse?,
    onPlayerCreated: (Player) -> Unit = {},
    isLiveVod: Boolean = false,
    onClickSetOnSeeReWatch: () -> Unit,
    onPipNotSupported: () -> Unit = {},
    onPlayerControllerClick: (PlayerControllerClick) -> Unit,
    onVideoEnded: ((() -> Unit)) -> Unit = {},
    isPlaylist: Boolean = false,
    isBanned: Boolean,
    subscription: UserSubscription?,
    onPlayerError: ((String, String) -> Unit)? = null
) {
    // May be null. The player build block, the URL flow and hasAdsFreeBenefit keep the value
    // captured at first composition, while the AndroidView update lambda reads the value from the
    // latest composition.
    val vodData = LocalTribunState.current
    // Keep the latest videoUrl for the snapshot flow below
    val updatedVideoUrl by rememberUpdatedState(videoUrl)

    // Created once with the first context and released only in onDispose. Every play, pause,
    // replay and media-source call goes through this single instance.
    val manager = remember { NucleoPlayerManager(context) }
    // Fullscreen button found in the player layout
    val fullscreenButtonState: MutableState<NucleoFullScreenButtonComponent?> = remember { mutableStateOf(null) }

    // State to hold reference to player for update blocks
    val currentPlayerState: MutableState<Player?> = remember { mutableStateOf(null) }

    // PIP control callback for play/pause actions
    val pipControlCallback = remember {
        // Remembered so that the broadcast receiver and PipControlCallback.register share the same
        // object across recompositions.
        object : PipControlCallback {
            override fun onPlay() {
                manager.resume()
            }

            override fun onPause() {
                manager.pause()
            }
        }
    }

    // Inflated without a parent and returned as-is by the AndroidView factory. The player build
    // and the URL flow can therefore look up child views before the view is attached.
    val view = remember {
        LayoutInflater.from(context).inflate(
            R.layout.normal_player_view,
            null
        ) as FrameLayout
    }

    // Example: not banned, status id 1 and a benefit keyed ADS_FREE gives true, so an empty tag is
    // passed. Status id 2, or no benefits list, gives false and the ad tag URL is used.
    val hasAdsFreeBenefit = !isBanned.orFalse() &&
        subscription != null &&
        subscription.benefits != null &&
        subscription.status?.id == 1 &&
        subscription.benefits?.any { it.key == "ADS_FREE" } == true

    // Wrap player creation in remember to prevent recreation on every recompose
    val player = remember {
        // The view with id playerViewNormal must implement AdViewProvider or this cast throws. The
        // same id is read later as a NucleoPlayerView.
        val playerViewAdsLoader = view.findViewById<View>(R.id.playerViewNormal) as AdViewProvider
        // When the content is a live VOD that is not currently live, the block returns before
        // setting the URL, proxy, ad tag or autoplay. The player still gets built and reported.
        manager.buildPlayer(isForVerticalPlayer = false, adViewProvider = playerViewAdsLoader, block = {
            if (isLiveVod && !vodData?.isLive.orFalse()) return@buildPlayer
            this.setUrl(videoUrl)
            this.setProxyUrl(videoProxyUrl)

            // Disable ads when user has ADS_FREE subscription
            this.setAdsTag(
                if (hasAdsFreeBenefit) "" else "https://pubads.g.doubleclick.net/gampad/ads?iu=/00000000/Sample_Mobile_Apps/VAST/Network&description_url=news.example&tfcd=0&npa=0&sz=640x480&gdfp_req=1&unviewed_position_start=1&output=vast&env=vp&impl=s&vpos=preroll&ad_type=audio_video&correlator=&hl=id&plcmt=1&url=https://www.news.example/"
            )

            this.setAutoPlay(true)
        }).also {
            // Runs once, because the enclosing remember keeps the built player across
            // recompositions.
            currentPlayerState.value = it
            onPlayerCreated(it)
        }
    }

    // Update media source only when videoUrl changes
    LaunchedEffect(Unit) {
        // snapshotFlow emits the current URL as soon as collection starts, so the initial URL is
        // loaded here as well. distinctUntilChanged drops repeats: the sequence a, a, b loads only
        // a and then b.
        snapshotFlow { updatedVideoUrl }
            .distinctUntilChanged()
            .collectLatest { url ->
                if (isLiveVod && !vodData?.isLive.orFalse()) return@collectLatest
                // The non-null assertion below throws if the layout lacks playerViewNormal.
                val playerViewNormal = view.findViewById<NucleoPlayerView>(R.id.playerViewNormal)
                manager.setMediaSourceAndPlay(
                    url,
                    if (hasAdsFreeBenefit) "" else "https://pubads.g.doubleclick.net/gampad/ads?iu=/00000000/Sample_Mobile_Apps/VAST/Network&description_url=news.example&tfcd=0&npa=0&sz=640x480&gdfp_req=1&unviewed_position_start=1&output=vast&env=vp&impl=s&vpos=preroll&ad_type=audio_video&correlator=&hl=id&plcmt=1&url=https://www.news.example/",
                    playerViewNormal!!
                )
            }
    }


    // Cleanup when Composable is disposed
    DisposableEffect(Unit) {
        // Create broadcast receiver instance inside DisposableEffect
        val pipControlReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A missing extra reads as 0, and any value other than the two control constants
                // is ignored.
                when (intent.getIntExtra("control_type", 0)) {
                    NucleoPipButtonComponent.CONTROL_TYPE_PLAY -> {
                        pipControlCallback.onPlay()
                    }
                    NucleoPipButtonComponent.CONTROL_TYPE_PAUSE -> {
                        pipControlCallback.onPause()
                    }
                }
            }
        }

        // Register broadcast receiver for PIP control actions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registered only on API 26 and above. On older versions only the static callback
            // registration below takes effect.
            context.registerReceiver(
                pipControlReceiver,
                IntentFilter("nbs.nucleo.androidvideocore.ACTION_MEDIA_CONTROL"),
                Context.RECEIVER_EXPORTED
            )
        }

        // Register the control callback
        PipControlCallback.register(pipControlCallback)

        // Teardown runs in a fixed order: the receiver, then the static callback, then the state,
        // and the manager is released last.
        onDispose {
            // When the receiver was never registered, as below API 26, unregisterReceiver throws
            // IllegalArgumentException, which this catch absorbs.
            try {
                context.unregisterReceiver(pipControlReceiver)
            } catch (e: Exception) {
                // Receiver not registered, safe to ignore
            }
            PipControlCallback.unregister()
            currentPlayerState.value = null
            manager.release()
        }
    }

    // update runs after the view is created and again whenever recomposition supplies a new
    // lambda. Each pass builds a new PlayerHorizontalContent and reinstalls every listener on the
    // same views.
    AndroidView(
        factory = { view },
        modifier = modifier,
        update = {
            // Always update the fullscreen button state reference
            fullscreenButtonState.value = it.findViewById<NucleoFullScreenButtonComponent>(R.id.btnFullScreenNormal)
            // Find video view early for potential visibility changes
            val playerView = it.findViewById<NucleoPlayerView>(R.id.playerViewNormal)
            val videoThumbnail = vodData?.cover?.url.orEmpty()
            val isVodLive = vodData?.isLive.orFalse()

            // Live VOD that is no longer live: hide the player and show the live-end view
            if (isLiveVod && !isVodLive) {
                // INVISIBLE keeps the player's layout space, so the live-end view appears without
                // the frame resizing.
                playerView?.setVisibility(View.INVISIBLE)
                // The rewatch listener and keepScreenOn are set on every pass that reaches this
                // branch.
                it.findViewById<TribunLiveEndComponent>(R.id.liveEndView)?.apply {
                    this.setOnSeeReWatchListener {
                        onClickSetOnSeeReWatch()
                    }
                    this.setVisibility(View.VISIBLE)
                    this.keepScreenOn = true
                }
                // Leaves before the content helper is created, so in this pass the player is not
                // attached and no controls are set up.
                return@AndroidView
            }
            
            // Create PlayerHorizontalContent using the existing player manager
            val view = PlayerHorizontalContent.create(
                view = it,
                playerManager = manager,
                isLive = isLiveVod,
                onPlayerControllerClick = onPlayerControllerClick,
                isPlaylist = isPlaylist
            )
            
            // Initialize player components
            view.initializePlayer(enableScaleToZoom, vodData?.name.orEmpty(), videoThumbnail, onVideoEnded)
            
            // Set the player to the view
            view.playerView?.setPlayer(player)

            // Handle PIP mode restoration
            when (pipPositionData.pipMode) {
                // Enables PiP on the view, seeks to the preserved position, then hands back a
                // default PipPositionData so the caller can clear the saved position.
                PipMode.PIP_MODE -> {
                    playerView?.enablePipMode()
                    // Seek to the preserved position when entering PIP mode
                    player.seekTo(pipPositionData.positionMs)
                    pipPositionDataListener(PipPositionData())
                }

                // Same as the PiP case, but it restores the view from PiP mode first.
                PipMode.PIP_RESTORE -> {
                    playerView?.restoreFromPipMode()
                    // Seek to the preserved position when restoring from PIP mode
                    player.seekTo(pipPositionData.positionMs)
                    pipPositionDataListener(PipPositionData())
                }

                else -> {
                    // Every pass that gets this far reports a default PipPositionData, whatever
                    // the mode was.
                    pipPositionDataListener(PipPositionData())
                }
            }

            // Setup PIP component and display it properly
            view.setupPipComponent(onPipNotSupported)
            // Setup fullscreen component
            view.setupFullScreenComponent()
            // Setup video settings
            view.setupVideoSettings(onPlayerSetting)
            // Setup live badge
            view.setupLiveBadge()
            // Setup replay button with callback to replay video
            view.setupReplayButton(
                onClick = {
                    manager.replayVideo()
                }
            )
            // Setup next thumbnail component with VOD others data
            view.setupNextThumbnail(
                onClick = { nextVideoItem ->
                    // Mark as rewatch when the category is REWATCH
                    val isRewatch = nextVideoItem.category?.xid.getValueOrEmpty() == "REWATCH"
                    TribunNucleoDetailActivity.start(context, nextVideoItem.xid, nextVideoItem.isLive, isRewatch)
                },
                listVideo = videoOthers
            )

            // Show loading state and forward player errors
            view.playerView?.setOnPlayerErrorListener { _, errorCodeName, errorCodeDetail ->
                view.showLoading()
                // When onPlayerError is null, an error only shows the loading state. Otherwise the
                // error code name and detail are forwarded in that order.
                onPlayerError?.invoke(errorCodeName, errorCodeDetail)
            }

        },
    )
    // fullscreenButtonState is set only by the update lambda. Before the first update pass, or if
    // the button is missing, it is null and back goes straight to onFinish.
    BackHandler {
        // While fullscreen, back clicks the fullscreen button to leave that mode instead of
        // finishing.
        if (fullscreenButtonState.value?.isFullscreen == true) {
            fullscreenButtonState.value?.performClick()
        } else {
            // onFinish runs first, and only then are the PiP data reset through the listener.
            onFinish()
            // Reset PiP data when leaving the player
            pipPositionDataListener(PipPositionData())
        }
    }

}
