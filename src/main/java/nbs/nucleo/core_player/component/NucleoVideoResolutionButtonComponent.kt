package nbs.nucleo.core_player.component

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.media3.common.Format
import androidx.media3.common.Player
import nbs.nucleo.core_player.NucleoPlayerView
import nbs.nucleo.core_player.R
import nbs.nucleo.core_player.base.controller.PlayerControl
import nbs.nucleo.core_player.base.player_listener.ResolutionPlayerListener

/**
 * Button component that provides video resolution selection functionality for media playback.
 * This component extends AppCompatImageButton and implements PlayerControl interface
 * to pass the available resolution options to a listener when clicked.
 *
 * @see PlayerControl
 * @see ResolutionPlayerListener
 */
class NucleoVideoResolutionButtonComponent @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : AppCompatImageButton(context, attrs, defStyleAttr), PlayerControl {
  // Flag to track resolution change operation in progress
  private var isResolutionChangeInProgress = false

  // Callback for resolution selection button click
  private var onClickListener: ((List<Format>) -> Unit)? = null
  private var player: Player? = null

  private var retryCount = 0

  private var selectedFormat: Format? = null

  // Available resolution formats reported by the player
  private var formatResolutions: List<Format> = listOf()

  // Icon resource ID for video settings button
  @DrawableRes
  private var videoSettingDrawableRes: Int = R.drawable.ic_video_settings

  /**
   * Listener for player state changes related to video resolutions
   */
  private val playerListener = object : ResolutionPlayerListener() {
    override fun getResolutionListener(formats: List<Format>) {
      super.getResolutionListener(formats)
      // Only the first list reported outside an ad is kept. Later reports are ignored, and reports
      // during an ad are dropped.
      if (formatResolutions.isEmpty()) {
        player?.let { if (!it.isPlayingAd) formatResolutions = formats }
      }
    }
  }

  init {
    context.obtainStyledAttributes(
      attrs,
      R.styleable.NucleoVideoResolutionButtonComponent
    ).apply {
      try {
        videoSettingDrawableRes = getResourceId(
          R.styleable.NucleoVideoResolutionButtonComponent_videoSettingDrawable,
          R.drawable.ic_video_settings
        )
      } finally {
        recycle()
      }
    }

    setImageResource(videoSettingDrawableRes)

    // Pass the available resolutions to the listener on click
    setOnClickListener {
      // Clicks do nothing until resolutions are known or when no listener is set.
      formatResolutions.takeUnless(List<Format>::isEmpty)?.also { onClickListener?.invoke(it) }
    }
  }

  override fun onFullscreenStateChanged(isFullscreen: Boolean) {
    super.onFullscreenStateChanged(isFullscreen)
    if (this.isResolutionChangeInProgress.not()) {
      // if the resolution change is not being performed then refresh the fit screen
      val parentPlayerView = this.parent as? NucleoPlayerView
      parentPlayerView?.resetResizeMode()
    }
  }

  /**
   * Attaches player listeners and initializes state
   */
  override fun attachPlayer(player: Player) {
    this.player = player
    player.addListener(playerListener)
    this@NucleoVideoResolutionButtonComponent.updateState()
  }

  /**
   * Cleans up player listeners and resources
   */
  override fun detachPlayer() {
    // The listener is removed before the reference is dropped, because afterwards the player could
    // no longer be reached to unregister it.
    player?.removeListener(playerListener)
    player = null
  }

  override fun onBufferingStateChanged(isBuffering: Boolean) {
    // currently don't handle it
  }

  override fun updateState() {
    // Refresh the settings icon on the UI thread
    this@NucleoVideoResolutionButtonComponent.post {
      this.setImageResource(videoSettingDrawableRes)
    }
  }

  /**
   * Registers a callback to be invoked when the button is clicked
   * and resolutions are available.
   *
   * @param listener the callback that will run
   */
  fun setOnChangeResolutionListener(listener: (List<Format>) -> Unit) {
    this.onClickListener = listener
  }

  fun setIconVideoResolutionPlayer(@DrawableRes videoSettingDrawableRes: Int) {
    this.videoSettingDrawableRes = videoSettingDrawableRes
    updateState()
  }
}
