package nbs.nucleo.android_tribun_player.common

import android.app.PictureInPictureParams
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.util.Rational

import androidx.activity.ComponentActivity
import androidx.media3.common.Player

import nbs.nucleo.android_tribun_player.R
import nbs.nucleo.android_tribun_player.model.PipMode
import nbs.nucleo.android_tribun_player.model.PipPositionData
import nbs.nucleo.android_tribun_player.preference.PlayerPreferenceManager
import nbs.nucleo.core_player.NucleoPlayerView
import nbs.nucleo.core_player.component.NucleoFullScreenButtonComponent

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implementation of PiP transition manager that handles ComponentActivity
 */
internal class PipTransitionManagerImpl : KoinComponent {
    
    /**
     * Delays in milliseconds for the posted work after leaving PiP: 300 ms when the view is
     * fullscreen, 100 ms otherwise.
     */
    companion object {
        private const val FULLSCREEN_TRANSITION_DELAY = 300L
        private const val NORMAL_TRANSITION_DELAY = 100L
    }
    
    private val playerPreferenceManager by inject<PlayerPreferenceManager>()
    
    // PiP Support
    private val isPipSupport = true
    internal var isPipEnabled = false
    var isFullScreenClicked = false
    
    // State tracking
    private var currentPosition: Long = 0L
    private var wasPlaying: Boolean = false
    private var lastKnownPosition: Long = 0L
    
    // Player references
    internal var player: Player? = null
    internal var playerView: NucleoPlayerView? = null
    
    /**
     * Initialize PiP state
     */
    fun initialize() {
        // Saved preference data is reset as well, which drops any PIP_RESTORE marker from an
        // earlier session.
        isPipEnabled = false
        currentPosition = 0L
        wasPlaying = false
        player = null
        playerView = null
        playerPreferenceManager.setPipPosition(PipPositionData())
    }
    
    /**
     * Setup PiP feature on the activity
     */
    fun setupPipFeature(activity: ComponentActivity): Boolean {
        // PictureInPictureParams needs API 26, and the device must also report the PiP feature.
        // Otherwise isPipEnabled stays false and pausePlayer() keeps pausing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            isPipEnabled = true
            
            // Set default aspect ratio (16:9 is common for videos)
            val builder = PictureInPictureParams.Builder()
                .setAspectRatio(Rational(16, 9))
            
            // Disable auto-enter on Android 12+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // setAutoEnterEnabled exists only from API 31.
                builder.setAutoEnterEnabled(false)
            }
            
            activity.setPictureInPictureParams(builder.build())
            return true
        }
        return false
    }
    
    /**
     * Initialize player and player view
     */
    fun initializePlayer(newPlayerView: NucleoPlayerView) {
        playerView = newPlayerView
        // The player is taken from the view and is null if the view has none. setPlayer() can
        // replace it later.
        player = playerView?.getPlayer()
    }
    
    /**
     * Handle PiP mode change
     */
    fun handlePipModeChanged(isInPictureInPictureMode: Boolean) {
        // Fullscreen state is read again from the button on every PiP change. It falls back to
        // false when the view or the button is missing.
        isFullScreenClicked = playerView?.findViewById<NucleoFullScreenButtonComponent>(R.id.btnFullScreenNormal)?.isFullscreen ?: false
        if (isInPictureInPictureMode) {
            handleEnterPip(isFullScreenClicked)
        } else {
            handleExitPip(isFullScreenClicked)
        }
    }
    
    /**
     * Handle entering PiP mode
     */
    private fun handleEnterPip(isFullscreenMode: Boolean) {
        // Position and play state are captured before enablePipMode(), so the saved state reflects
        // playback at the moment PiP was entered.
        currentPosition = player?.currentPosition ?: 0L
        wasPlaying = player?.isPlaying ?: false
        
        // Save playback state for PiP mode
        playerPreferenceManager.setPipPosition(
            PipPositionData(
                pipMode = PipMode.PIP_MODE,
                positionMs = currentPosition,
                wasPlaying = wasPlaying,
                isFullscreen = isFullscreenMode
            )
        )
        
        playerView?.enablePipMode()
        
        // Ensure player continues playing in PiP mode
        playerView?.post {
            // Posting defers play() until after the view changes queued by enablePipMode() have
            // run on the UI thread.
            if (wasPlaying == true) {
                player?.play()
            }
        }
    }
    
    /**
     * Handle exiting PiP mode and returning to normal/fullscreen
     */
    private fun handleExitPip(isFullscreenMode: Boolean) {
        // Always get the actual position from player first
        val actualPosition = player?.currentPosition ?: 0L
        val actualIsPlaying = player?.isPlaying ?: false
        
        // Use delay for fullscreen transition to ensure video is ready
        val transitionDelay = if (isFullscreenMode) FULLSCREEN_TRANSITION_DELAY else NORMAL_TRANSITION_DELAY
        
        currentPosition = actualPosition
        wasPlaying = actualIsPlaying
        lastKnownPosition = actualPosition
        
        // handleResume() restores playback only when it reads PIP_RESTORE. The marker is written
        // before the posted restore, so a resume that arrives first still finds it.
        playerPreferenceManager.setPipPosition(
            PipPositionData(
                pipMode = PipMode.PIP_RESTORE,
                positionMs = currentPosition,
                wasPlaying = wasPlaying,
                isFullscreen = isFullscreenMode
            )
        )
        
        // Restore normal mode first
        playerView?.post {
            // The seek runs twice, once right after the view restore and once after
            // transitionDelay. Both use lastKnownPosition captured at exit, not the player's
            // position at that later moment.
            playerView?.restoreFromPipMode()
            
            // Seek immediately to establish position
            player?.seekTo(lastKnownPosition)
            
            // Then do a delayed seek for better reliability, especially for fullscreen
            playerView?.postDelayed({
                // Fullscreen is re-read after the delay because the restore may have changed it.
                // The controller is shown if either the exit-time or the current state is
                // fullscreen.
                val currentFullscreen = playerView?.findViewById<NucleoFullScreenButtonComponent>(R.id.btnFullScreenNormal)?.isFullscreen ?: false
                
                // Force seek to the saved position
                player?.seekTo(lastKnownPosition)
                
                // Resume playback
                if (wasPlaying == true) {
                    player?.play()
                }
                
                // Additional controller refresh to ensure UI works properly
                if (isFullscreenMode || currentFullscreen) {
                    playerView?.forcedShowController()
                }
            }, transitionDelay)
        }
    }
    
    /**
     * Handle activity resume - check if returning from PiP
     */
    fun handleResume(activity: ComponentActivity) {
        // This acts only outside PiP and only when the saved mode is PIP_RESTORE. After
        // initialize() the saved data is the default PipPositionData, so nothing is restored.
        if (isPipSupport && !activity.isInPictureInPictureMode) {
            // Only restore if we're actually returning from PiP
            // Check if we have saved PiP state that needs restoration
            val pipPosition = playerPreferenceManager.getPipPosition()
            
            if (pipPosition.pipMode == PipMode.PIP_RESTORE) {
                currentPosition = pipPosition.positionMs
                wasPlaying = pipPosition.wasPlaying
                lastKnownPosition = pipPosition.positionMs
                val isFullscreen = playerView?.findViewById<NucleoFullScreenButtonComponent>(R.id.btnFullScreenNormal)?.isFullscreen ?: false
                
                // For fullscreen, add a small delay to ensure view is ready
                if (isFullscreen) {
                    // A fullscreen view gets the same 300 ms delay before seeking as the exit
                    // path.
                    playerView?.postDelayed({
                        player?.seekTo(lastKnownPosition)
                        if (wasPlaying == true) {
                            player?.play()
                        }
                    }, FULLSCREEN_TRANSITION_DELAY)
                } else {
                    player?.seekTo(lastKnownPosition)
                    if (wasPlaying == true) {
                        player?.play()
                    }
                }
            }
        }
    }
    
    /**
     * Handle activity pause
     */
    fun handlePause(activity: ComponentActivity) {
        // Save position when activity pauses outside PiP mode
        if (isPipSupport && !activity.isInPictureInPictureMode) {
            // Capture actual playback position before pausing (for activity pause, not just screen lock)
            currentPosition = player?.currentPosition ?: 0L
            wasPlaying = player?.isPlaying ?: false
            lastKnownPosition = currentPosition
            
            // Pause the player when activity goes to background (swipe to desktop/background apps)
            // This ensures audio stops completely
            player?.pause()
            // Clearing playWhenReady as well keeps playback from resuming on its own after
            // pause().
            player?.playWhenReady = false
            
            // Ensure position is saved with pause state
            val pipPosition = playerPreferenceManager.getPipPosition()
            // copy() keeps pipMode and isFullscreen, so a pending PIP_RESTORE marker survives a
            // pause; only position and play state change.
            playerPreferenceManager.setPipPosition(
                pipPosition.copy(
                    positionMs = lastKnownPosition,
                    wasPlaying = wasPlaying
                )
            )
        }
    }
    
    /**
     * Handle configuration changes
     */
    fun handleConfigurationChanged(activity: ComponentActivity, newConfig: Configuration) {
        // Let PlayerView handle configuration changes naturally in PiP mode
        if (activity.isInPictureInPictureMode) {
            // Save current position before configuration change
            playerView?.let {
                // Position is read from the view here, not from the player field.
                currentPosition = playerView?.getCurrentPosition() ?: 0L
                playerPreferenceManager.setPipPosition(
                    playerPreferenceManager.getPipPosition().copy(
                        positionMs = currentPosition
                    )
                )
            }
        }
    }
    
    /**
     * Pause player when PiP is not enabled
     */
    fun pausePlayer() {
        // With PiP enabled the player keeps running so the PiP window can continue playback.
        if (!isPipEnabled) {
            player?.pause()
            player?.playWhenReady = false
        }
    }
    
    /**
     * Release resources
     */
    fun release() {
        // Saved preference data is left untouched here.
        player = null
        playerView = null
        isPipEnabled = false
        currentPosition = 0L
        wasPlaying = false
    }
    
    // Accessors
    fun getPlayer(): Player? = player
    fun setPlayer(player: Player?) {
        this.player = player
    }
    fun getPlayerView(): NucleoPlayerView? = playerView
    fun isPipEnabled(): Boolean = isPipEnabled
}
