/*
 * Builds a vertical video player screen in Compose. One NucleoPlayerManager and one Player are
 * created on first composition and kept with remember. The player is attached to an inflated
 * Android layout through AndroidView. Picture-in-picture play and pause commands arrive as
 * broadcasts and go through pipControlCallback to currentPlayer; the same callback is also passed
 * to PipControlCallback.register. When the composable leaves composition, the receiver and
 * callback are unregistered, currentPlayer is cleared and the manager is released.
 */
package nbs.nucleo.android_tribun_player.vertical_screen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.annotation.OptIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.AdViewProvider
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import nbs.nucleo.android_tribun_player.R
import nbs.nucleo.android_tribun_player.horizontal_screen.PlayerControllerClick
import nbs.nucleo.android_tribun_player.model.PipMode
import nbs.nucleo.android_tribun_player.model.PipPositionData
import nbs.nucleo.android_tribun_player.model.VideoWrapperVertical
import nbs.nucleo.android_tribun_player.type.PlayerSetting
import nbs.nucleo.android_tribun_player.utils.getValueOrEmpty
import nbs.nucleo.core_player.base.controller.PipControlCallback
import nbs.nucleo.core_player.base.manager.NucleoPlayerManager
import nbs.nucleo.core_player.component.NucleoPipButtonComponent

@OptIn(UnstableApi::class)
@Composable
fun TribunNucleoPlayerVertical(
    modifier: Modifier = Modifier,
    videoData: VideoWrapperVertical,
    videoProxyUrl: String = "",
    shouldPlay: Boolean = true,
    enableScaleToZoom: Boolean = true,
    isBookmarked: Boolean = false,
    onPlayerSetting: ((List<Format>, onSelected: (PlayerSetting) -> Unit) -> Unit)? = null,
    onClickShowDescription: () -> Unit,
    onClickBookmark: () -> Unit,
    onClickComment: () -> Unit,
    onClickShare: () -> Unit,
    onFinish: () -> Unit = {},
    pipPositionData: PipPositionData,
    pipPositionDataListener: (PipPositionData) -> Unit = {},
    page: Int,
    onPlayerCreated: (Player) -> Unit = {},
    onPipNotSupported: () -> Unit = {},
    onPlayerControllerClick: (PlayerControllerClick) -> Unit
) {
    val context = LocalContext.current
    val playerManager = remember { NucleoPlayerManager(context) }
    // Is null until buildPlayer returns and again after dispose, so the ?. calls in
    // pipControlCallback do nothing outside that window.
    var currentPlayer by remember { mutableStateOf<Player?>(null) }

    val pipControlCallback = remember {
        object : PipControlCallback {
            override fun onPlay() {
                currentPlayer?.play()
            }

            override fun onPause() {
                currentPlayer?.pause()
            }
        }
    }

    // This layout supplies the AdViewProvider for buildPlayer and is also the layout shown on
    // screen through AndroidView's factory.
    val view = remember {
        LayoutInflater.from(context).inflate(
            R.layout.vertical_player_view,
            null
        ) as FrameLayout
    }

    // Because this is remembered, the URL, proxy URL and autoplay flag are read only once. Later
    // changes to videoData, videoProxyUrl or shouldPlay do not rebuild the player or change its
    // source.
    val player = remember {
        playerManager.buildPlayer(
            true,
            view.findViewById<View>(R.id.playerView) as AdViewProvider
        ) {
            setUrl(videoData.videoPlayback?.url.getValueOrEmpty())
            setProxyUrl(videoProxyUrl)
            setAutoPlay(shouldPlay)
        }.also {
            currentPlayer = it
            onPlayerCreated(it)
        }
    }

    // The Unit key makes registration run once per entry into composition. The matching cleanup
    // runs only when the composable leaves.
    DisposableEffect(Unit) {
        // Play/pause requests coming from the picture-in-picture controls
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent
            ) {
                // An intent without this extra reads as 0. Unless 0 equals one of the two
                // constants, such an intent is ignored.
                when (intent.getIntExtra("control_type", 0)) {
                    NucleoPipButtonComponent.CONTROL_TYPE_PLAY -> pipControlCallback.onPlay()
                    NucleoPipButtonComponent.CONTROL_TYPE_PAUSE -> pipControlCallback.onPause()
                }
            }
        }

        // Below API 26 no receiver is registered, so broadcast PIP controls have no effect there.
        // The callback registration below still happens on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(
                broadcastReceiver,
                IntentFilter("nbs.nucleo.androidvideocore.ACTION_MEDIA_CONTROL"),
                Context.RECEIVER_EXPORTED
            )
        }

        PipControlCallback.register(pipControlCallback)

        onDispose {
            try {
                // On versions where registration was skipped, unregistering a receiver that was
                // never registered throws. The empty catch lets the rest of the cleanup still run.
                context.unregisterReceiver(broadcastReceiver)
            } catch (_: Exception) {}
            PipControlCallback.unregister()
            currentPlayer = null
            // currentPlayer is cleared before release, so a late PIP callback finds null instead
            // of a released player.
            playerManager.release()
        }
    }

    // The remembered layout is returned from factory, so the inflated view and its AdViewProvider
    // are the ones shown. The update block runs after creation and again whenever a value it reads
    // changes, so every step below must tolerate being repeated.
    AndroidView(
        factory = {
            view
        },
        modifier = modifier,
        update = { playerLayout ->
            PlayerVerticalContent.create(
                playerLayout,
                videoData,
                playerManager,
                context,
                { onFinish() },
                onPlayerControllerClick
            ).apply {
                initializePlayer(enableScaleToZoom)
                playerView?.setPlayer(player)
                // PIP_MODE switches to portrait and hides the controller. PIP_RESTORE switches to
                // wide portrait and re-enables the controller. Any other mode leaves the player
                // view's layout and controller as they were.
                when(pipPositionData.pipMode){
                    PipMode.PIP_MODE -> {
                        playerView?.apply {
                            setToPortraitMode()
                            forceHideController()
                            disableControllerVisibility(false)
                        }
                    }
                    PipMode.PIP_RESTORE -> {
                        playerView?.apply {
                            setToWidePortraitMode()
                            enableControllerVisibility()
                        }
                    }
                    else -> {

                    }
                }
                setupPipComponent(onPipNotSupported)
                setupBackIcon()
                setupVideoSettings(onPlayerSetting)
                setupViewVideoType()
                setupViewVideoTitle()
                setupViewVideoSubtitle(onClickShowDescription)
                setupBookmarkView(isBookmarked, onClickBookmark)
                setupCommentView(onClickComment)
                setupShareView(onClickShare)
            }
        }
    )

    // Resets the PIP position to a default PipPositionData before finishing. The listener
    // therefore sees the reset before onFinish runs.
    BackHandler(onBack = {
       pipPositionDataListener.invoke(PipPositionData())
        onFinish()
    })
}
