/*
 * Binds a vertical video screen's views to a Nucleo player and to the host's callbacks.
 * PlayerVerticalContent looks up child views of rootView by id and attaches click, double-tap and
 * seek listeners that both drive the player and report each action through
 * onPlayerControllerClick. initializePlayer should run first because it sets playerView, which the
 * play/pause handler, the settings callbacks and the PiP provider read later; until then they act
 * on null and do nothing. Each other setup method fills one part of the layout from videoData or
 * attaches one callback, and does nothing if its view is not found.
 */
package nbs.nucleo.android_tribun_player.vertical_screen

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.media3.common.Format
import id.dorvano.videoplayer.utils.mapper.orZero
import nbs.nucleo.android_tribun_player.R
import nbs.nucleo.android_tribun_player.horizontal_screen.PlayerControllerClick
import nbs.nucleo.android_tribun_player.model.VideoWrapperVertical
import nbs.nucleo.android_tribun_player.type.PlayerSetting
import nbs.nucleo.android_tribun_player.utils.collapseOneLineWithMore
import mobile.android.tribun.shared.common.utils.formatRelativeTime
import nbs.nucleo.android_tribun_player.utils.setOnDoubleTapListener
import nbs.nucleo.android_tribun_player.utils.toHtmlContent
import nbs.nucleo.core_player.NucleoPlayerView
import nbs.nucleo.core_player.base.controller.PipViewProvider
import nbs.nucleo.core_player.base.manager.NucleoPlayerManager
import nbs.nucleo.core_player.component.NucleoForwardButtonComponent
import nbs.nucleo.core_player.component.NucleoPipButtonComponent
import nbs.nucleo.core_player.component.NucleoPlayerSeekBarComponent
import nbs.nucleo.core_player.component.NucleoRewindButtonComponent
import nbs.nucleo.core_player.component.NucleoVideoResolutionButtonComponent
import nbs.nucleo.core_player.utils.PlayerControllerRunnable

class PlayerVerticalContent(
    private val rootView: View,
    private val videoData: VideoWrapperVertical,
    private val playerManager: NucleoPlayerManager,
    private val context: Context,
    private val onBackPressed: () -> Unit,
    private val onPlayerControllerClick: (PlayerControllerClick) -> Unit,
) {
    /**
     * Created on first use; this class only ever stops it, just before the play/pause button is
     * faded back in.
     */
    private val playerControllerRunnable: PlayerControllerRunnable by lazy { PlayerControllerRunnable() }
    private val constraintWrapper by lazy { rootView.findViewById<View>(R.id.controllerContainerVertical) }
    /**
     * Shared by the play/pause toggle, the controller tap and the double-tap zones, which all
     * route through callOnClick so the toggle logic lives in one listener.
     */
    private val imvPlayPause by lazy { rootView.findViewById<AppCompatImageView>(R.id.imvPlayPause) }
    private val viewOverlay by lazy { rootView.findViewById<View>(R.id.viewOverlay) }
    private val viewRewind by lazy { rootView.findViewById<View>(R.id.viewRewind) }
    private val viewForward by lazy { rootView.findViewById<View>(R.id.viewForward) }
    private val flRewind by lazy { rootView.findViewById<FrameLayout>(R.id.flRewind) }
    private val flForward by lazy { rootView.findViewById<FrameLayout>(R.id.flForward) }

    /**
     * Stays null until initializePlayer finds R.id.playerView; readable from outside but only
     * assigned here.
     */
    var playerView: NucleoPlayerView? = null
        private set

    fun initializePlayer(enableScaleToZoom: Boolean = true) {
        // Attached before playerView is assigned, which works because the listener reads
        // playerView only when a click happens.
        setupPlayPauseButton()
        playerView = rootView.findViewById<NucleoPlayerView>(R.id.playerView)?.also {
            if (enableScaleToZoom) it.setScaleToZoom()
            // A tap on the controller is forwarded to the play/pause button, so tapping the video
            // toggles playback the same way as the button.
            it.setOnControllerClickListener {
                imvPlayPause?.callOnClick()
            }
            // Of the three lambdas, the first seeks backward, the second toggles play/pause
            // through the button and the third opens the settings by clicking viewSettingVideo.
            viewRewind?.setOnDoubleTapListener(
                {
                    onPlayerControllerClick(PlayerControllerClick.Rewind)
                    // The inner lambda names its parameter flRewind so that the following it still
                    // refers to the NucleoPlayerView.
                    flRewind?.let { flRewind -> showRewindForwardWithAnimation(flRewind) }
                    // Seek backward 10 seconds
                    it.getPlayer()?.let { player ->
                        val newPosition = (player.currentPosition - NucleoRewindButtonComponent.DEFAULT_SEEK_INCREMENT).coerceAtLeast(0)
                        player.seekTo(newPosition)
                    }
                },
                {
                    imvPlayPause?.callOnClick()
                },
                {
                    // it.rootView is the top of the view's window hierarchy, not the rootView
                    // field, so the toolbar is searched across the whole window.
                    it.rootView.findViewById<ViewGroup>(R.id.viewToolbar)?.findViewById<FrameLayout>(R.id.viewSettingVideo)
                        ?.performClick()
                }
            )

            viewForward?.setOnDoubleTapListener(
                {
                    onPlayerControllerClick(PlayerControllerClick.Forward)
                    flForward?.let { showRewindForwardWithAnimation(it) }
                    it.getPlayer()?.let { player ->
                        val newPosition = (player.currentPosition + NucleoForwardButtonComponent.DEFAULT_SEEK_INCREMENT).coerceAtMost(player.duration.takeIf { d -> d >= 0 } ?: Long.MAX_VALUE)
                        player.seekTo(newPosition)
                    }
                },
                {
                    imvPlayPause?.callOnClick()
                },
                {
                    it.rootView.findViewById<ViewGroup>(R.id.viewToolbar)?.findViewById<FrameLayout>(R.id.viewSettingVideo)
                        ?.performClick()
                }
            )
        }
        // Each value from the seek bar is forwarded to the host as a Seek event; the player itself
        // is not moved here.
        rootView.findViewById<NucleoPlayerSeekBarComponent>(R.id.seekBar)?.setOnSeekBarListener {
            onPlayerControllerClick(PlayerControllerClick.Seek(it))
        }
    }

    fun setupViewVideoType() {
        rootView.findViewById<ViewGroup>(R.id.contentInformation)?.findViewById<ViewGroup>(R.id.llContentInfo)
            ?.let { linearLayout ->
                val typeContent = linearLayout.findViewById<TextView>(R.id.typeContent)
                // A null category gives an empty name in the formatted string.
                typeContent?.text = context.getString(
                    R.string.concate_video_type_with_date,
                    videoData.category?.name.orEmpty(),
                    formatRelativeTime(videoData.publishedAt)
                )
                // Exactly one of typeContent and viewAds is visible: the category and date line
                // for normal videos, the ads label for sponsored ones.
                typeContent?.isVisible = !videoData.isSponsored
            }
        rootView.findViewById<ViewGroup>(R.id.contentInformation)?.findViewById<ViewGroup>(R.id.llContentInfo)
            ?.let { linearLayout ->
                val typeContent = linearLayout.findViewById<TextView>(R.id.viewAds)
                typeContent?.isVisible = videoData.isSponsored
            }
    }

    fun setupViewVideoTitle() {
        rootView.findViewById<ViewGroup>(R.id.contentInformation)?.findViewById<ViewGroup>(R.id.llContentInfo)
            ?.let { linearLayout ->
                val titleContent = linearLayout.findViewById<TextView>(R.id.titleContent)
                titleContent?.text = videoData.name
            }
    }

    fun setupViewVideoSubtitle(onClickShowDescription: () -> Unit) {
        rootView.findViewById<View>(R.id.contentInformation)
            ?.findViewById<TextView>(R.id.subtitleContent)?.let {
                // The description is converted to HTML content and collapsed to one line with a
                // "more" link whose tap calls onClickShowDescription.
                collapseOneLineWithMore(it, videoData.description.toHtmlContent(), "more") {
                    onClickShowDescription.invoke()
                }
            }
    }

    /**
     * The icon reflects isBookmarked only at call time, so the caller must call this again after
     * the state changes to update it.
     */
    fun setupBookmarkView(isBookmarked: Boolean, onClickBookmark: () -> Unit) {
        rootView.findViewById<ViewGroup>(R.id.contentInformation)?.findViewById<ViewGroup>(R.id.viewBookmark)
            ?.let { viewGroup ->
                viewGroup?.findViewById<AppCompatImageView>(R.id.iconBookmark)?.let {
                    if (isBookmarked) {
                        it.setBackgroundResource(R.drawable.ic_mark_bookmark_white)
                    } else {
                        it.setBackgroundResource(R.drawable.ic_bookmark)
                    }
                    // The listener goes on the whole viewBookmark group, not just the icon, and is
                    // only attached when the icon exists.
                    viewGroup.setOnClickListener {
                        onClickBookmark.invoke()
                    }
                }
            }
    }

    fun setupCommentView(onClickComment: () -> Unit) {
        rootView.findViewById<ViewGroup>(R.id.contentInformation)?.findViewById<ViewGroup>(R.id.viewComment)
            ?.let {
                it.setOnClickListener {
                    onClickComment.invoke()
                }
            }
    }

    fun setupShareView(onClickShare: () -> Unit) {
        rootView.findViewById<ViewGroup>(R.id.contentInformation)?.findViewById<ViewGroup>(R.id.viewShare)
            ?.let {
                it.setOnClickListener {
                    onClickShare.invoke()
                }
            }
    }

    fun setupPipComponent(onPipNotSupported: () -> Unit = {}) {
        rootView.findViewById<ViewGroup>(R.id.contentInformation)?.findViewById<ViewGroup>(R.id.viewPip)
            ?.findViewById<NucleoPipButtonComponent>(R.id.pipContentVertical)?.let {
                it.setOnClickPipListener {
                    onPlayerControllerClick(PlayerControllerClick.PIP)
                }
                // The provider reads playerView when asked rather than capturing it, so it returns
                // the current player view even if this runs before initializePlayer.
                it.setPipViewProvider(object : PipViewProvider {
                    override fun getControllerContainer(): View? {
                        // Looked up from the window root of the PiP button, which finds the same
                        // controller container as the lazy constraintWrapper field.
                        return it.rootView.findViewById<View>(R.id.controllerContainerVertical)
                    }

                    override fun getPlayerView(): NucleoPlayerView? {
                        return this@PlayerVerticalContent.playerView
                    }

                    override fun getPlayerManager(): NucleoPlayerManager {
                        return this@PlayerVerticalContent.playerManager
                    }
                })
                it.setOnPipNotSupportedListener {
                    onPipNotSupported.invoke()
                }
            }
    }

    fun setupBackIcon() {
        rootView.findViewById<ViewGroup>(R.id.viewToolbar)?.findViewById<ViewGroup>(R.id.viewBack)
            ?.let {
                it.setOnClickListener {
                    onBackPressed.invoke()
                }
            }
    }

    /**
     * When onPlayerSetting is null nothing is wired, so neither the settings icon nor
     * viewSettingVideo (which the double-tap zones click) react.
     */
    fun setupVideoSettings(onPlayerSetting: ((List<Format>, (PlayerSetting) -> Unit) -> Unit)?) {
        onPlayerSetting?.let { onPlayerSetting ->
            rootView.findViewById<ViewGroup>(R.id.viewToolbar)?.let {
                val settingLayout = it.findViewById<FrameLayout>(R.id.viewSettingVideo)
                val videoResolutionIcon =
                    it.findViewById<NucleoVideoResolutionButtonComponent>(R.id.ivSettingVertical)
                videoResolutionIcon?.apply {
                    setIconVideoResolutionPlayer(R.drawable.ic_setting)
                    // The component supplies the available formats; the host presents them and
                    // reports back one PlayerSetting, which is applied to the current playerView.
                    setOnChangeResolutionListener { resolutionList ->
                        onPlayerSetting(resolutionList) { playerSetting ->
                            when (playerSetting) {
                                is PlayerSetting.ResolutionSetting -> {
                                    playerView?.setResolution(playerSetting.format)
                                }
                                is PlayerSetting.SpeedSetting -> {
                                    playerView?.setPlaybackSpeed(playerSetting.playbackSpeed)
                                }
                            }
                        }
                    }
                }
                // Tapping the surrounding layout forwards to the resolution component, giving the
                // icon a larger touch target.
                settingLayout?.setOnClickListener {
                    videoResolutionIcon?.performClick()
                }
            }
        }
    }

    private fun setupPlayPauseButton() {
        imvPlayPause?.setOnClickListener {
            playerView?.apply {
                // Branches on the player's current state, so the icon, overlay and reported event
                // always follow the real playback state rather than a local flag.
                if (isPlaying) {
                    imvPlayPause?.setImageResource(R.drawable.ic_play_circle_filled)
                    getPlayer()?.pause()
                    viewOverlay?.visibility = View.VISIBLE
                    showControllerWithAnimation()
                    // Sent after pausing; null position or duration becomes 0 via orZero, and
                    // negatives are clamped to 0, so an unknown duration is reported as 0.
                    onPlayerControllerClick(
                        PlayerControllerClick.Pause(
                            getPlayer()?.currentPosition.orZero().coerceAtLeast(0),
                            getPlayer()?.duration.orZero().coerceAtLeast(0)
                        )
                    )
                } else {
                    // In this branch the Play event is reported before playback actually starts.
                    onPlayerControllerClick(PlayerControllerClick.Play)
                    imvPlayPause?.setImageResource(R.drawable.ic_pause_circle_filled)
                    hidePlayPauseWithAnimation()
                    viewOverlay?.visibility = View.GONE
                    getPlayer()?.play()
                }
            }
        }
    }

    private fun hidePlayPauseWithAnimation() {
        imvPlayPause?.let { view ->
            view.animate().cancel()
            view.animate()
                .alpha(0f)
                .setDuration(600)
                .withEndAction {
                    view.visibility = View.GONE
                }
                .start()
        }
    }

    private fun showControllerWithAnimation() {
        // Stopped before the button is shown so the runnable does not act on the controller while
        // playback is paused.
        playerControllerRunnable.stopRunnable()
        imvPlayPause?.let { view ->
            view.animate().cancel()
            view.visibility = View.VISIBLE
            // Alpha is reset to 0 so the fade always starts from fully transparent, even if a
            // previous fade-out was cut short.
            view.alpha = 0f

            view.animate()
                .alpha(1f)
                .setDuration(600)
                .start()
        }
    }

    private fun showRewindForwardWithAnimation(flRewind: FrameLayout) {
        flRewind.let { view ->
            view.alpha = 1f
            view.visibility = View.VISIBLE
            // A canceled animation does not run its end action, so repeated double taps restart
            // the fade from full opacity and an earlier end action cannot hide the view mid-fade.
            view.animate().cancel()
            view.animate()
                .alpha(0f)
                .setDuration(600)
                .withEndAction {
                    view.visibility = View.GONE
                }
                .start()
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers use create as a static method on PlayerVerticalContent; it
         * passes its arguments to the constructor unchanged.
         */
        @JvmStatic
        fun create(
            view: View,
            videoData: VideoWrapperVertical,
            playerManager: NucleoPlayerManager,
            context: Context,
            onBackPressed: () -> Unit,
            onPlayerControllerClick: (PlayerControllerClick) -> Unit,
        ): PlayerVerticalContent {
            return PlayerVerticalContent(
                view,
                videoData,
                playerManager,
                context,
                onBackPressed,
                onPlayerControllerClick
            )
        }
    }
}
