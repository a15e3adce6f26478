/*
 * Binds the controls of the landscape (normal, non-fullscreen) video player layout to a
 * NucleoPlayerManager and reports user actions as PlayerControllerClick events through one
 * callback. PlayerHorizontalContent finds its views in the given root and switches them between a
 * playing layout and an end-of-video layout. initializePlayer must run first, because it sets
 * playerView, which the PIP, settings and end-state code read later. The setup* methods each
 * attach listeners to one control. Playback-end callbacks from the manager drive
 * setStateEndController, setEndControllerForPlaylist and resetControllerStateForPlaylist, which
 * all toggle the same shared set of views.
 */
package nbs.nucleo.android_tribun_player.horizontal_screen

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.media3.common.Format
import coil3.load
import coil3.request.error
import coil3.request.placeholder
import id.dorvano.videoplayer.data.tribun_detail.response.OthersVodItem
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodOthersResponse
import id.dorvano.videoplayer.utils.mapper.orZero
import nbs.nucleo.android_tribun_player.R
import nbs.nucleo.android_tribun_player.common.TribunThumbnailNextVideoComponent
import nbs.nucleo.android_tribun_player.model.PipMode
import nbs.nucleo.android_tribun_player.preference.PlayerPreferenceManager
import nbs.nucleo.android_tribun_player.type.PlayerSetting
import nbs.nucleo.android_tribun_player.utils.orFalse
import nbs.nucleo.core_player.NucleoPlayerView
import nbs.nucleo.core_player.base.controller.PipViewProvider
import nbs.nucleo.core_player.base.manager.NucleoPlayerManager
import nbs.nucleo.core_player.component.NucleoForwardButtonComponent
import nbs.nucleo.core_player.component.NucleoFullScreenButtonComponent
import nbs.nucleo.core_player.component.NucleoLoadingBufferComponent
import nbs.nucleo.core_player.component.NucleoPipButtonComponent
import nbs.nucleo.core_player.component.NucleoPlayPauseButtonComponent
import nbs.nucleo.core_player.component.NucleoPlayerSeekBarComponent
import nbs.nucleo.core_player.component.NucleoRewindButtonComponent
import nbs.nucleo.core_player.component.NucleoTimeDisplayComponent
import nbs.nucleo.core_player.component.NucleoVideoResolutionButtonComponent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds no playback logic of its own: taps go out through onPlayerControllerClick, and fullscreen
 * and end-state handling go through playerManager; isLive and isPlaylist are fixed for the
 * object's lifetime.
 */
class PlayerHorizontalContent(
    private val rootView: View,
    internal val playerManager: NucleoPlayerManager,
    private val isLive: Boolean,
    private val onPlayerControllerClick: (PlayerControllerClick) -> Unit,
    private val isPlaylist: Boolean = false
) : KoinComponent {
    
    // Dependency Injection
    private val playerPreferenceManager: PlayerPreferenceManager by inject()
    
    // View References - Using lazy delegation to avoid repeated findViewById calls
    private val playerViewNormal: NucleoPlayerView? by lazy { rootView.findViewById(R.id.playerViewNormal) }
    /**
     * Each view is looked up once on first access; an id missing from rootView gives null, and
     * every later use is skipped through the safe call.
     */
    private val llLiveBadge: LinearLayoutCompat? by lazy { rootView.findViewById(R.id.llLiveBadge) }
    private val tvTitle: AppCompatTextView? by lazy { rootView.findViewById(R.id.tvTitlePlayer) }
    
    private val forwardButton: NucleoForwardButtonComponent? by lazy { rootView.findViewById(R.id.forwardButton) }
    private val rewindButton: NucleoRewindButtonComponent? by lazy { rootView.findViewById(R.id.rewindButton) }
    private val videoPictureInPicture: NucleoPipButtonComponent? by lazy { rootView.findViewById(R.id.videoPictureInPicture) }
    private val thumbnailNextVideo: TribunThumbnailNextVideoComponent? by lazy { rootView.findViewById(R.id.thumbnailNextVideo) }
    internal val btnFullScreenNormal: NucleoFullScreenButtonComponent? by lazy { rootView.findViewById(R.id.btnFullScreenNormal) }
    private val videoSettingNormal: NucleoVideoResolutionButtonComponent? by lazy { rootView.findViewById(R.id.videoSettingNormal) }
    private val playPauseButton: NucleoPlayPauseButtonComponent? by lazy { rootView.findViewById(R.id.playPauseButton) }
    private val loadingComponent: NucleoLoadingBufferComponent? by lazy { rootView.findViewById(R.id.loadingComponent) }
    private val btnReplay: AppCompatImageView? by lazy { rootView.findViewById(R.id.btnReplay) }
    
    private val currentTime: NucleoTimeDisplayComponent? by lazy { rootView.findViewById(R.id.currentTime) }
    private val tvTimeSlash: AppCompatTextView? by lazy { rootView.findViewById(R.id.tvTimeSlash) }
    private val duration: NucleoTimeDisplayComponent? by lazy { rootView.findViewById(R.id.duration) }
    private val seekBar: NucleoPlayerSeekBarComponent? by lazy { rootView.findViewById(R.id.seekBar) }
    
    // End-of-video views
    private val imvCoverEndView: AppCompatImageView? by lazy { rootView.findViewById(R.id.imvCoverEndView) }
    private val viewOverlayEnd: View? by lazy { rootView.findViewById(R.id.viewOverlayEnd) }
    
    // State
    var playerView: NucleoPlayerView? = null
        /**
         * Only initializePlayer assigns it, so it stays null until then and any code that reads it
         * before that does nothing.
         */
        private set
    
    /**
     * Initialize player for normal (non-fullscreen) mode
     */
    fun initializePlayer(
        enableScaleToZoom: Boolean = true,
        title: String,
        imageCoverUrl: String = "",
        onVideoEnded: (() -> Unit) -> Unit
    ) {
        // Coil shows the placeholder drawable while the cover loads and the same drawable if
        // loading fails; the image is shown only once the end state makes this view visible.
        imvCoverEndView?.load(imageCoverUrl) {
            placeholder(R.drawable.img_placeholder_dorvano)
            error(R.drawable.img_placeholder_dorvano)
        }
        tvTitle?.text = title
        
        // Hide forward/rewind buttons and time displays for live content
        forwardButton?.setForceInvisible(isLive)
        rewindButton?.setForceInvisible(isLive)
        tvTimeSlash?.isInvisible = isLive
        tvTimeSlash?.isInvisible = isLive
        duration?.isInvisible = isLive
        currentTime?.isInvisible = if (isLive) true else false
        
        // Setup scale-to-zoom if enabled
        if (enableScaleToZoom) {
            playerViewNormal?.setScaleToZoom()
        }
        
        // Assign player view
        playerView = playerViewNormal
        
        // Observe player state for end listener
        playerManager.setupPlayerStateEndListeners(
            {
                // isStateEnd is true unless the saved PIP mode is PIP_MODE. For a playlist outside
                // PIP this takes the playlist branch, which restores the controls. The caller then
                // gets a function it may invoke to show the end screen instead.
                setStateEndController(isLive,!(playerPreferenceManager.getPipPosition().pipMode == PipMode.PIP_MODE))
                onVideoEnded{setEndControllerForPlaylist()}
            },
            {
                // The second listener brings back the playing layout, for example after the
                // playlist moves on from the ended state.
                resetControllerStateForPlaylist()
            }
        )
        
        // Setup play/pause with callback
        playPauseButton?.setOnPlayPauseListener { isPlaying, position, length ->
            if (isPlaying) {
                onPlayerControllerClick(PlayerControllerClick.Play)
            } else {
                onPlayerControllerClick(
                    PlayerControllerClick.Pause(position, length)
                )
            }
        }
        
        // Callback for forward button
        forwardButton?.setOnForwardClickListener {
            onPlayerControllerClick(PlayerControllerClick.Forward)
        }
        
        // Callback for rewind button
        rewindButton?.setOnRewindClickListener {
            onPlayerControllerClick(PlayerControllerClick.Rewind)
        }
        
        // Callback for seekbar
        seekBar?.setOnSeekBarListener { millis ->
            onPlayerControllerClick(PlayerControllerClick.Seek(millis))
        }
    }
    
    /**
     * Setup live badge visibility based on live state
     */
    fun setupLiveBadge() {
        // Reads the ended state at call time. A live stream that has ended hides the badge, and a
        // VOD never shows it.
        llLiveBadge?.isVisible = isLive && !playerManager.isPlaybackStateEnded()
    }
    
    /**
     * Show buffering/loading indicator
     */
    fun showLoading() {
        // VISIBLE and GONE are used here, so a hidden loader also gives up its layout space.
        loadingComponent?.visibility = View.VISIBLE
    }
    
    /**
     * Hide buffering/loading indicator
     */
    fun hideLoading() {
        loadingComponent?.visibility = View.GONE
    }
    
    /**
     * Setup PIP component
     */
    fun setupPipComponent(onPipNotSupported: () -> Unit = {}) {
        videoPictureInPicture?.apply {
            setPipViewProvider(object : PipViewProvider {
                override fun getControllerContainer(): View? =
                    rootView.findViewById<View>(R.id.controllerContainerNormal)
                // Returns the current playerView at call time, so PIP gets null if
                // initializePlayer has not run yet.
                override fun getPlayerView() = this@PlayerHorizontalContent.playerView
                override fun getPlayerManager() = this@PlayerHorizontalContent.playerManager
            })
            setOnPipNotSupportedListener { onPipNotSupported() }
            // The click is reported to the host as well as being handled by the PIP component
            // itself.
            setOnClickPipListener { onPlayerControllerClick(PlayerControllerClick.PIP) }
        }
    }
    
    /**
     * Setup Fullscreen component
     */
    fun setupFullScreenComponent() {
        btnFullScreenNormal?.apply {
            setFullscreenListener { isFullscreen ->
                this@PlayerHorizontalContent.playerManager.toggleFullscreen(this.rootView,isFullscreen)
                // The title shows only in fullscreen; setStateEndController and
                // setEndControllerForPlaylist keep this same rule.
                tvTitle?.isVisible = isFullscreen
                thumbnailNextVideo?.setChangeRotation(isFullscreen)
            }
            setOnFullscreenListener {
                onPlayerControllerClick(PlayerControllerClick.Fullscreen)
            }
        }
    }
    
    /**
     * Setup video settings component (resolution/speed)
     */
    fun setupVideoSettings(
        onPlayerSetting : (isFullScreen : Boolean,list : List<Format>,listener : (PlayerSetting)->Unit)->Unit
    ) {
        // The host gets the available formats, whether the player is in fullscreen (false if the
        // button is missing) and a callback; the setting it picks is applied to playerView.
        videoSettingNormal?.setOnChangeResolutionListener { list ->
            onPlayerSetting(btnFullScreenNormal?.isFullscreen.orFalse(),list) { playerSetting ->
               if (playerSetting is PlayerSetting.ResolutionSetting) {
                   // Only resolution and speed settings are applied; any other PlayerSetting type
                   // is ignored.
                   playerView?.setResolution(playerSetting.format)
               } else if (playerSetting is PlayerSetting.SpeedSetting) {
                   playerView?.setPlaybackSpeed(playerSetting.playbackSpeed)
               }
            }
        }
    }
    
    /**
     * Setup replay button
     */
    fun setupReplayButton(onClick: () -> Unit) {
        btnReplay?.setOnClickListener {
            // Passing false first hides the replay and end overlay and brings the controls back,
            // and only then does the host restart playback.
            setStateEndController(isLive,false)
            onClick()
        }
    }
    
    /**
     * Setup next video thumbnail for another news
     */
    fun setupNextThumbnail(
        onClick: (OthersVodItem) -> Unit,
        listVideo : TribunDetailVodOthersResponse?
    ) {
        thumbnailNextVideo?.apply {
            // Shows at most the first two items; a null response or null items give an empty list.
            initView(context.getString(R.string.label_next_to_another_news), listVideo?.items.orEmpty().take(2)){ onClick(it) }
        }
    }
    
    private fun setStateEndController(
        isLive : Boolean,
        isStateEnd : Boolean
    ){
        // For playlists, an ended item does not keep the end screen up: controls and PIP are
        // restored, and showing the end screen is left to setEndControllerForPlaylist.
        if (isPlaylist && isStateEnd) {
            // Playlist end: hide the end screen and keep the playback controls
            btnReplay?.isGone = true
            viewOverlayEnd?.isGone = true
            imvCoverEndView?.isGone = true
            playerView?.enableControllerVisibility()
            videoPictureInPicture?.enablePip()
            // Show most controls back
            playPauseButton?.isVisible = true
            forwardButton?.isVisible = !isLive
            rewindButton?.isVisible = !isLive
            videoSettingNormal?.isVisible = true
            currentTime?.isVisible = !isLive
            tvTimeSlash?.isVisible = !isLive
            duration?.isVisible = !isLive
            seekBar?.isVisible = true
            return
        }
        
        // Outside the playlist branch, replay shows only for an ended VOD. For example, with
        // isLive=true and isStateEnd=true, replay and the badge stay hidden while the overlay and
        // cover show.
        btnReplay?.isVisible = isStateEnd && !isLive
        tvTitle?.isVisible = btnFullScreenNormal?.isFullscreen == true
        llLiveBadge?.isVisible = !isStateEnd && isLive
        viewOverlayEnd?.isVisible = isStateEnd
        imvCoverEndView?.isVisible = isStateEnd
        // The next-video strip shows only at the end and only if it holds at least one item; a
        // missing component counts as zero through orZero.
        thumbnailNextVideo?.isVisible = isStateEnd && thumbnailNextVideo?.getSize().orZero() >0
        // Every playback control takes the opposite visibility to the end overlay, so the two
        // layouts never show at once.
        playPauseButton?.isVisible = !isStateEnd
        forwardButton?.isVisible = !isStateEnd
        rewindButton?.isVisible = !isStateEnd
        videoSettingNormal?.isVisible = !isStateEnd
        currentTime?.isVisible = !isStateEnd
        tvTimeSlash?.isVisible = !isStateEnd
        duration?.isVisible = !isStateEnd
        seekBar?.isVisible = !isStateEnd
        // The player's own controller and PIP are switched off while the end screen is up and
        // switched back on otherwise.
        if (isStateEnd) {
            playerView?.disableControllerVisibility(true)
            videoPictureInPicture?.disablePip()
        } else {
            playerView?.enableControllerVisibility()
            videoPictureInPicture?.enablePip()
        }
    }
    
    /**
     * Shows the end screen with no isLive check, so replay also appears for live items; unlike
     * setStateEndController it leaves the live badge untouched.
     */
    internal fun setEndControllerForPlaylist() {
        btnReplay?.isVisible = true
        tvTitle?.isVisible = btnFullScreenNormal?.isFullscreen == true
        viewOverlayEnd?.isVisible = true
        imvCoverEndView?.isVisible = true
        thumbnailNextVideo?.isVisible = thumbnailNextVideo?.getSize().orZero() > 0
        playPauseButton?.isVisible = false
        forwardButton?.isVisible = false
        rewindButton?.isVisible = false
        videoSettingNormal?.isVisible = false
        currentTime?.isVisible = false
        tvTimeSlash?.isVisible = false
        duration?.isVisible = false
        seekBar?.isVisible = false
        playerView?.disableControllerVisibility(true)
        videoPictureInPicture?.disablePip()
    }
    
    /**
     * Restores the playing layout for the current isLive value and always hides the next-video
     * strip; title, badge and PIP state are not changed here.
     */
    private fun resetControllerStateForPlaylist() {
        playerView?.enableControllerVisibility()
        imvCoverEndView?.isGone = true
        viewOverlayEnd?.isGone = true
        btnReplay?.isGone = true
        thumbnailNextVideo?.isVisible = false
        playPauseButton?.isVisible = true
        forwardButton?.isVisible = !isLive
        rewindButton?.isVisible = !isLive
        videoSettingNormal?.isVisible = true
        currentTime?.isVisible = !isLive
        tvTimeSlash?.isVisible = !isLive
        duration?.isVisible = !isLive
        seekBar?.isVisible = true
    }
    
    /**
     * Gives the same result as calling the constructor directly and lets Java code call it as a
     * static method.
     */
    companion object {
        /**
         * Factory method to create PlayerHorizontalContent with all dependencies
         */
        @JvmStatic
        fun create(
            view: View,
            playerManager: NucleoPlayerManager,
            isLive: Boolean,
            onPlayerControllerClick: (PlayerControllerClick) -> Unit,
            isPlaylist: Boolean = false
        ): PlayerHorizontalContent =
            PlayerHorizontalContent(view, playerManager, isLive, onPlayerControllerClick, isPlaylist)
    }
}
