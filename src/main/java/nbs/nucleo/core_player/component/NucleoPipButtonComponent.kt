/*
 * A button that puts the hosting activity into picture-in-picture and keeps a play/pause remote
 * action in the PiP window in step with playback. attachPlayer adds a Player listener that caches
 * the video size, later used for the aspect ratio, and refreshes the action while in PiP. Taps on
 * that action come back as broadcasts, which the receiver turns into resume or pause calls on the
 * provider's playerManager. A click runs onClickPipListener, then setPipMode, which enters PiP and
 * after a short delay seeks back and resumes if playback was running. setPipViewProvider must be
 * called before clicks or broadcasts do anything, and the host must forward
 * onPictureInPictureModeChanged so isInPipMode and the player view stay current.
 */
package nbs.nucleo.core_player.component

import android.app.Activity
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Icon
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.util.Rational
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageButton
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import nbs.nucleo.core_player.R
import nbs.nucleo.core_player.base.controller.PipViewProvider
import nbs.nucleo.core_player.base.controller.PlayerControl

@UnstableApi
class NucleoPipButtonComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), PlayerControl {

    companion object {
        /**
         * Broadcast action shared by the PendingIntents built in createPlayPauseAction and the
         * filter in registerPipReceiver.
         */
        private const val ACTION_MEDIA_CONTROL = "nbs.nucleo.androidvideocore.ACTION_MEDIA_CONTROL"
        const val EXTRA_CONTROL_TYPE = "control_type"
        /**
         * Also used as the PendingIntent request code. The play and pause intents differ only in
         * extras, which intent equality ignores, so distinct codes keep two separate
         * PendingIntents instead of one replacing the other.
         */
        const val CONTROL_TYPE_PLAY = 1
        const val CONTROL_TYPE_PAUSE = 2
    }

    private var onClickPipListener: (() -> Unit)? = null
    private var onPipNotSupportedListener: (() -> Unit)? = null
    private var player: Player? = null
    private var pipViewProvider: PipViewProvider? = null
    /**
     * Set to true by setPipMode after entering PiP, and set to the system's value by
     * onPictureInPictureModeChanged.
     */
    var isInPipMode = false
        private set
    private var isDisablePipMode = false
    /**
     * Last known video size; cleared on detach so setPipMode falls back to the player's size or
     * 16:9.
     */
    private var currentVideoSize: VideoSize? = null
    private var wasPlayingBeforePip = false

    private val playerListener = object : Player.Listener {
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            currentVideoSize = videoSize
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isInPipMode) {
                updatePipActions()
            }
        }
    }

    private val pipActionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Without a provider the broadcast is ignored. An extra missing from the intent reads
            // as 0, which matches neither branch.
            val playerManager = pipViewProvider?.playerManager ?: return
            val controlType = intent.getIntExtra(EXTRA_CONTROL_TYPE, 0)

            when (controlType) {
                CONTROL_TYPE_PLAY -> {
                    playerManager.resume()
                    // Rebuilds the action so its icon flips; onIsPlayingChanged refreshes it again
                    // once the player reports the change.
                    updatePipActions()
                }
                CONTROL_TYPE_PAUSE -> {
                    playerManager.pause()
                    updatePipActions()
                }
            }
        }
    }

    private var pipParamsBuilder: PictureInPictureParams.Builder? = null
    private var isReceiverRegistered = false

    init {
        // The builder is kept and reused by setPipMode. Below API 26 it stays null and setPipMode
        // returns early.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipParamsBuilder = PictureInPictureParams.Builder()
            registerPipReceiver()
        }

        setImageResource(R.drawable.ic_picture_in_picture)
        setOnClickListener {
            if (isPipSupported()) {
                // Records the playing state before the click listener runs, which may change
                // playback. It is restored after setPipMode, which records it from the view's player.
                val wasPlaying = pipViewProvider?.playerManager?.isPlaying() == true
                onClickPipListener?.invoke()
                setPipMode()
                wasPlayingBeforePip = wasPlaying
            } else {
                onPipNotSupportedListener?.invoke()
            }
        }
    }

    private fun registerPipReceiver() {
        // The flag prevents a second registration when attachPlayer runs after init has already
        // registered.
        if (isReceiverRegistered || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val filter = IntentFilter(ACTION_MEDIA_CONTROL)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 a context-registered receiver must declare its export state; this
            // one is registered as exported.
            context.registerReceiver(pipActionReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(pipActionReceiver, filter)
        }
        isReceiverRegistered = true
    }

    private fun isPipSupported(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A context that is not an Activity counts as unsupported, so the button hides and
            // clicks go to onPipNotSupportedListener.
            val activity = context as? Activity ?: return false
            return activity.packageManager?.hasSystemFeature("android.software.picture_in_picture") == true
        }
        return false
    }

    fun setOnPipNotSupportedListener(listener: () -> Unit) {
        onPipNotSupportedListener = listener
    }

    override fun attachPlayer(player: Player) {
        this.player = player
        player.addListener(playerListener)
        registerPipReceiver()
        if (player.videoSize != VideoSize.UNKNOWN) {
            currentVideoSize = player.videoSize
        }
    }

    override fun detachPlayer() {
        player?.removeListener(playerListener)
        player = null
        currentVideoSize = null

        try {
            // Cleared before unregistering, so even if unregisterReceiver throws, a later
            // attachPlayer registers again.
            isReceiverRegistered = false
            context.unregisterReceiver(pipActionReceiver)
        } catch (e: Exception) {
            Log.d("detachPlayerError", e.message.toString())
        }
    }

    override fun updateState() {
        visibility = if (isPipSupported() && !isDisablePipMode) VISIBLE else GONE
    }

    override fun onBufferingStateChanged(isBuffering: Boolean) {
        isEnabled = !isBuffering
    }

    override fun onFullscreenStateChanged(isFullscreen: Boolean) {
        // Shows the button whether or not fullscreen was entered, unless disablePip is in effect.
        if (isDisablePipMode) return

        visibility = VISIBLE
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createPlayPauseAction(): RemoteAction {
        // Reads the attached player, so the icon shows play when no player is attached.
        val isPlaying = player?.isPlaying == true

        // Destructured by position: icon resource, title, content description and PendingIntent.
        val (icon, title, description, intent) = if (!isPlaying) {
            val playIntent = Intent(ACTION_MEDIA_CONTROL).apply {
                putExtra(EXTRA_CONTROL_TYPE, CONTROL_TYPE_PLAY)
                setPackage(context.packageName)
            }
            PlayPauseButtonWindow(
                R.drawable.ic_play,
                "Play",
                "Play playback",
                PendingIntent.getBroadcast(
                    context,
                    CONTROL_TYPE_PLAY,
                    playIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
        } else {
            val pauseIntent = Intent(ACTION_MEDIA_CONTROL).apply {
                putExtra(EXTRA_CONTROL_TYPE, CONTROL_TYPE_PAUSE)
                setPackage(context.packageName)
            }
            PlayPauseButtonWindow(
                R.drawable.ic_pause,
                "Pause",
                "Pause playback",
                PendingIntent.getBroadcast(
                    context,
                    CONTROL_TYPE_PAUSE,
                    pauseIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
        }

        return RemoteAction(
            Icon.createWithResource(context, icon),
            title,
            description,
            intent
        )
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun updatePipActions() {
        // Outside PiP there is no window to update, so only the next setPipMode sets actions.
        if (!isPipSupported() || !isInPipMode) return
        val activity = context as? Activity ?: return

        try {
            val builder = PictureInPictureParams.Builder()
                .setActions(listOf(createPlayPauseAction()))

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Auto-enter stays off, so PiP is entered only through setPipMode.
                builder.setAutoEnterEnabled(false)
            }

            activity.setPictureInPictureParams(builder.build())
        } catch (e: IllegalStateException) {
            Log.e("PipError", e.message.toString())
        }
    }

    fun setPipMode() {
        if (!isPipSupported()) return
        val activity = context as? Activity ?: return
        val playerView = pipViewProvider?.playerView ?: return
        // Seeks and resumes act on the player held by the provider's view, which may differ from
        // the attached one.
        val player = playerView.getPlayer() ?: return

        val seekPosition = player.currentPosition
        // Overwritten by the click handler right after setPipMode returns, with the state recorded
        // before onClickPipListener ran.
        wasPlayingBeforePip = player.isPlaying

        val builder = pipParamsBuilder ?: return
        // Sizes fall back in order. For example, 1920x1080 gives Rational(1920, 1080), while an
        // unknown 0x0 size becomes 16 by 9.
        val videoSize = currentVideoSize ?: this.player?.videoSize ?: VideoSize(16, 9)
        val width = if (videoSize.width > 0) videoSize.width else 16
        val height = if (videoSize.height > 0) videoSize.height else 9

        try {
            val paramsBuilder = builder
                .setAspectRatio(Rational(width, height))
                .setActions(listOf(createPlayPauseAction()))

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                paramsBuilder.setAutoEnterEnabled(false)
                paramsBuilder.setSeamlessResizeEnabled(true)
            }

            activity.enterPictureInPictureMode(paramsBuilder.build())
            // Set only after enterPictureInPictureMode returned without throwing.
            isInPipMode = true

            // Waits 50 ms on Android 11+, 100 ms on 9 and 10, and 200 ms on 8.x before restoring
            // playback.
            val delay = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> 50L
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> 100L
                else -> 200L
            }

            // Restores the captured position and resumes only if playback was running. By the time
            // this runs, the click handler has already reset wasPlayingBeforePip.
            postDelayed({
                player.seekTo(seekPosition)
                if (wasPlayingBeforePip) {
                    player.play()
                }
            }, delay)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Expected to be called from the host activity's own onPictureInPictureModeChanged callback.
     */
    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        isInPipMode = isInPictureInPictureMode
        val playerView = pipViewProvider?.playerView

        if (isInPictureInPictureMode) {
            playerView?.apply {
                // Deferred with post so enablePipMode runs from the view's message queue rather
                // than inside the mode-change callback.
                post { enablePipMode() }
            }
        } else {
            playerView?.restoreFromPipMode()
        }
    }

    fun setPipViewProvider(provider: PipViewProvider) {
        pipViewProvider = provider
    }

    fun disablePip() {
        // The flag also keeps updateState and onFullscreenStateChanged from showing the button
        // again until enablePip.
        isDisablePipMode = true
        visibility = GONE
    }

    fun enablePip() {
        isDisablePipMode = false
        visibility = VISIBLE
    }

    fun setOnClickPipListener(listener: () -> Unit) {
        onClickPipListener = listener
    }

    /**
     * Four-value tuple used only to destructure the play or pause choice in createPlayPauseAction.
     */
    private data class PlayPauseButtonWindow<A, B, C, D>(
        val first: A,
        val second: B,
        val third: C,
        val fourth: D
    )
}
