/*
 * Wraps one ExoPlayer built through NucleoPlayerBuilder and exposes playback controls that do
 * nothing when no player exists. buildPlayer releases any earlier player, applies default buffer
 * and adaptive settings, runs the caller's block, and stores the result. release saves a final
 * snapshot in PlaybackStateManager, detaches listeners and frees the player, the activity and the
 * fullscreen state. End and media-transition callbacks are held in fields and reached through one
 * shared listener object, and the current source URL is kept by the builder.
 */
package nbs.nucleo.core_player.base.manager

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.core.content.getSystemService
import androidx.media3.common.AdViewProvider
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.Log
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import nbs.nucleo.core_player.base.NucleoPlayerBuilder

@androidx.annotation.OptIn(UnstableApi::class)
class NucleoPlayerManager(private val context: Context) {

    private val playbackStateManager = PlaybackStateManager()
    private val fullscreenManager = NucleoPlayerFullscreenManager()
    private val nucleoPlayerBuilder = NucleoPlayerBuilder(context)
    /**
     * Computed once on first access, so the sizes follow the network type at that moment and do
     * not change if the network changes later.
     */
    private val loadControl: DefaultLoadControl by lazy {
        createOptimizedLoadControl()
    }
    private var exoPlayer: ExoPlayer? = null
    private val playerListeners = mutableListOf<Player.Listener>()

    private var activity: Activity? = null
    private var onPlayerEndListener: (() -> Unit)? = null
    private var onMediaItemTransition: (() -> Unit)? = null

    /**
     * Only an Activity context reaches the fullscreen manager; any other context leaves activity
     * null until toggleFullscreen checks again.
     */
    init {
        if (context is Activity) {
            activity = context
            fullscreenManager.setActivity(context)
        }
    }

    /**
     * Reads the callback fields when each event fires, so calling setupPlayerStateEndListeners
     * again replaces the callbacks without creating another listener.
     */
    private val playerStateEndListeners = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) {
                onPlayerEndListener?.invoke()
            }
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            super.onMediaItemTransition(mediaItem, reason)
            onMediaItemTransition?.invoke()
        }
    }

    /**
     * Returns milliseconds chosen from the active network's transport. With no active network or
     * no capabilities both checks return false, which gives 10000. If WiFi and cellular are both
     * reported, WiFi is checked first and wins.
     */
    private fun getOptimalBufferSize(): Int {
        val connectivityManager = context.getSystemService<ConnectivityManager>()!!
        return when {
            connectivityManager.isActiveNetworkWifi() -> 30000 // Buffer mais agressivo para WiFi
            connectivityManager.isActiveNetworkCellular() -> 15000 // Buffer moderado para dados móveis
            else -> 10000 // Buffer conservador como padrão
        }
    }

    private fun ConnectivityManager.isActiveNetworkWifi(): Boolean {
        val network = activeNetwork ?: return false
        val capabilities = getNetworkCapabilities(network) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    private fun ConnectivityManager.isActiveNetworkCellular(): Boolean {
        val network = activeNetwork ?: return false
        val capabilities = getNetworkCapabilities(network) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    /**
     * For WiFi (30000) this gives min 5000, max 30000, playback start 7500, after rebuffer 10000,
     * and a 15000 back buffer. For cellular (15000) it gives 2500, 15000, 3750, 5000 and 7500.
     */
    private fun createOptimizedLoadControl(): DefaultLoadControl {
        val optimalBufferSize = getOptimalBufferSize()

        return DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                /* minBufferMs = */ optimalBufferSize / 6,    // Mínimo para começar
                /* maxBufferMs = */ optimalBufferSize,        // Máximo para evitar desperdício
                /* bufferForPlaybackMs = */ optimalBufferSize / 4,    // Tempo para iniciar
                /* bufferForPlaybackAfterRebufferMs = */ optimalBufferSize / 3  // Após rebuffer
            )
            .setPrioritizeTimeOverSizeThresholds(true)
            .setBackBuffer(optimalBufferSize / 2, true)    // Back buffer para seek reverso
            .build()
    }

    /**
     * Always produces a fresh player. A vertical player loops its current item.
     */
    fun buildPlayer(
        isForVerticalPlayer: Boolean,
        adViewProvider: AdViewProvider,
        block: NucleoPlayerBuilder.() -> Unit
    ): ExoPlayer {
        // Frees any previous player first. This also nulls activity and releases the fullscreen
        // manager, which toggleFullscreen later restores from context.
        release()

        // The defaults are set before block runs, so any settings in block are applied after them.
        nucleoPlayerBuilder.apply {
            setBufferConfiguration(
                minBuffer = 15000,
                maxBuffer = 50000,
                playbackBuffer = 2500,
                rebuffedPlaybackBuffer = 5000
            )
            setAdaptiveConfiguration(
                0,
                Int.MAX_VALUE,
                0,
                Int.MAX_VALUE,
                true,
                0,
                0,
                true
            )
            block()
        }
        val player = nucleoPlayerBuilder.build(adViewProvider)

        exoPlayer = player

        // Configurações específicas do tipo de player
        if (isForVerticalPlayer) {
            player.repeatMode = Player.REPEAT_MODE_ONE
        }

        return player
    }

    fun getSourceUrl(): String? {
        return nucleoPlayerBuilder.getCurrentUrl()
    }

    /**
     * Moves the player back to bufferedPosition when the given position lies beyond the buffered
     * data.
     */
    private fun ensureValidPlaybackPosition(player: ExoPlayer, newPosition: Player.PositionInfo) {
        val bufferedPosition = player.bufferedPosition
        if (newPosition.positionMs > bufferedPosition) {
            // Ajusta para a última posição válida
            player.seekTo(bufferedPosition)
        }
    }

    /**
     * Records the player's live values, but always reports buffering as false.
     */
    private fun updatePlaybackState(player: ExoPlayer) {
        playbackStateManager.updatePlaybackState(
            position = player.currentPosition,
            buffered = player.bufferedPosition,
            playing = player.isPlaying,
            buffering = false
        )
    }


    /**
     * Does nothing when no player exists. The finally block clears the player, activity and
     * fullscreen state even if stopping or releasing throws, and a failure is only logged.
     */
    @OptIn(UnstableApi::class)
    fun release() {
        exoPlayer?.let { player ->
            try {
                // Salva estado final
                playbackStateManager.updatePlaybackState(
                    position = player.currentPosition,
                    buffered = player.bufferedPosition,
                    playing = false,
                    buffering = false
                )

                // Cleanup específico
                player.apply {
                    playerListeners.forEach { listener ->
                        removeListener(listener)
                    }
                    playerListeners.clear()
                    stop()
                    clearMediaItems()
                    release()
                }
            } catch (e: Exception) {
                Log.e("NucleoPlayerManager", "Error during release: ${e.message}")
            } finally {
                exoPlayer = null
                activity = null
                fullscreenManager.release()
            }
        }
    }

    /**
     * The snapshot is taken before player.pause(), so its playing flag holds the player's value
     * just before pausing. isPaused stays true from pausePlayback.
     */
    fun pause() {
        exoPlayer?.let { player ->
            playbackStateManager.pausePlayback()
            updatePlaybackState(player)
            player.pause()
        }
    }

    fun resume() {
        exoPlayer?.let { player ->
            // Verifica se precisa carregar mais buffer antes de retomar
            val currentPosition = player.currentPosition
            val bufferedPosition = player.bufferedPosition

            // Example: at position 12000 with buffered 9000, playback moves back to 9000 before
            // play().
            if (currentPosition > bufferedPosition) {
                // Ajusta para a última posição válida
                player.seekTo(bufferedPosition)
            }
            // Ended media restarts from its default position, as the play button does.
            if (player.playbackState == Player.STATE_ENDED) {
                player.seekToDefaultPosition()
            }

            player.play()
        }
    }

    /**
     * Example: with a duration of 60000, a request of 90000 becomes 60000 and -500 becomes 0.
     * While the duration is C.TIME_UNSET, only negative values are changed.
     */
    fun seekTo(positionMs: Long) {
        exoPlayer?.let { player ->
            val duration = player.duration
            // Capped at the duration when it is known; past the buffered data the player loads from there
            val validPosition = when {
                duration != C.TIME_UNSET && positionMs > duration -> duration
                positionMs < 0 -> 0L
                else -> positionMs
            }
            player.seekTo(validPosition)
        }
    }

    /**
     * Inside apply, seekTo resolves to the player's own method, not this class's clamped seekTo.
     * prepare() is called after the seek, so an idle or ended player loads again and starts from
     * the beginning.
     */
    fun replayVideo() {
        exoPlayer?.apply {
            seekTo(0)
            setPlayWhenReady(true)
            prepare()
        }
    }

    /**
     * Restores activity when an earlier release cleared it, but only if the constructor context is
     * an Activity.
     */
    fun toggleFullscreen(
        view: View,
        isFullscreen: Boolean,
    ) {
        // Garante que temos a referência válida da Activity
        if (this.activity == null) {
            if (context is Activity) {
                this.activity = context
                fullscreenManager.setActivity(context)
            }
        }

        fullscreenManager.toggleFullscreen(
            view = view,
            isFullscreen = isFullscreen
        )
    }

    /**
     * Removing before adding keeps the shared listener registered at most once. If no player
     * exists yet, the callbacks are stored but nothing is attached until this is called again
     * after buildPlayer.
     */
    fun setupPlayerStateEndListeners(
        listener: () -> Unit,
        mediaItemTransitionListener: (() -> Unit)? = null,
    ) {
        this.onPlayerEndListener = listener
        this.onMediaItemTransition = mediaItemTransitionListener
        exoPlayer?.removeListener(playerStateEndListeners)
        exoPlayer?.addListener(playerStateEndListeners)
    }

    fun isPlaybackStateEnded(): Boolean {
        return exoPlayer?.playbackState == ExoPlayer.STATE_ENDED
    }

    /**
     * Returns early when videoUrl equals the builder's current URL, so repeated calls with the
     * same video do not reload it. The ads tag and URL are stored in the builder before the player
     * receives the source.
     */
    fun setMediaSourceAndPlay(
        videoUrl: String,
        adsTagUrl: String,
        adViewProvider: AdViewProvider,
    ) {
        if (nucleoPlayerBuilder.getCurrentUrl() == videoUrl) {
            return
        }
        nucleoPlayerBuilder.setAdsTag(adsTagUrl)
        nucleoPlayerBuilder.setUrl(videoUrl)

        nucleoPlayerBuilder.setMediaSourceAndPlay(exoPlayer, videoUrl, adViewProvider)
    }

    fun getCurrentPosition(): Long {
        return exoPlayer?.currentPosition ?: 0L
    }

    /**
     * Returns 0 only when no player exists; otherwise it returns the player's value, which can be
     * C.TIME_UNSET while the duration is unknown.
     */
    fun getDuration(): Long {
        return exoPlayer?.duration ?: 0L
    }

    fun getBufferedPosition(): Long {
        return exoPlayer?.bufferedPosition ?: 0L
    }

    fun isPlaying(): Boolean {
        return exoPlayer?.isPlaying ?: false
    }

    fun isPlayerInitialized(): Boolean {
        return exoPlayer != null
    }
}
