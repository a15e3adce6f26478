package nbs.nucleo.core_player.component

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.CheckResult
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import kotlin.math.abs
import nbs.nucleo.core_player.R
import nbs.nucleo.core_player.base.controller.PlayerControl
import nbs.nucleo.core_player.utils.IntervalTimeMonitor

/**
 * A specialized TextView that displays time information for a media player.
 * Supports different time display modes including count-up, count-down, and duration display.
 * Automatically formats time in hours:minutes:seconds or minutes:seconds format as appropriate.
 *
 * This component implements PlayerControl to receive updates from the player
 * and handles periodic updates of the displayed time.
 *
 * @see PlayerControl
 * @see IntervalTimeMonitor
 * @see DisplayType
 */
class NucleoTimeDisplayComponent @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr), PlayerControl {
  // Player instance for monitoring playback time
  private var player: Player? = null

  // Monitor for periodic time updates
  private val intervalTimeMonitor = IntervalTimeMonitor()

  // Type of time display format to use
  private var displayType: DisplayType = DisplayType.DURATION

  // Color reference for time text
  @ColorRes
  private var timeTextColor: Int = R.color.white

  /**
   * Enum defining different time display formats
   */
  enum class DisplayType {
    /** Shows current playback position */
    COUNT_UP,

    /** Shows remaining time (negative value) */
    COUNT_DOWN,

    /** Shows total duration of media */
    DURATION,
    ;

    companion object {
      @CheckResult
      fun getDisplayType(value: Int): DisplayType =
        entries.find { it.ordinal == value } ?: COUNT_UP
    }
  }

  init {
    context.obtainStyledAttributes(
      attrs,
      R.styleable.NucleoTimeDisplayComponent
    ).apply {
      try {
        // The default of 0 is COUNT_UP's ordinal, so a layout without this attribute shows
        // COUNT_UP, not the DURATION field default.
        val displayTypeIndex = getInt(
          R.styleable.NucleoTimeDisplayComponent_displayType,
          0
        )
        displayType = DisplayType.getDisplayType(displayTypeIndex)

        timeTextColor = getResourceId(
          R.styleable.NucleoTimeDisplayComponent_timeTextColor,
          R.color.white
        )
      } finally {
        // Recycled in finally so the TypedArray is released even if reading an attribute throws.
        recycle()
      }
    }

    // Apply text styling
    setTextColor(ContextCompat.getColor(context, timeTextColor))
  }

  override fun onFullscreenStateChanged(isFullscreen: Boolean) {
    super.onFullscreenStateChanged(isFullscreen)
  }

  /**
   * Attaches callbacks for time updates from the player
   */
  override fun attachPlayer(player: Player) {
    // The player must be assigned before monitoring starts, because each tick reads this field and
    // does nothing while it is null.
    this.player = player
    startUpdate()
  }

  /**
   * Cleans up player callbacks and timers
   */
  override fun detachPlayer() {
    // Monitoring stops before the player is cleared. Any update already posted still holds its own
    // captured player reference.
    stopUpdate()
    this.player = null
  }

  override fun onBufferingStateChanged(isBuffering: Boolean) {
    // currently don't handle it
  }

  override fun updateState() {
    updateTime()
  }

  /**
   * Updates the displayed time based on the current playback state
   * and display type.
   */
  private fun updateTime() {
    val player = player
    // While an ad plays, the text is left unchanged and keeps the last content value.
    if (player != null && player.isPlayingAd.not()) {
      // The player is captured at call time, but its position and duration are read only when the
      // posted block runs on the UI thread.
      post {
        // Calculate time to display based on display type
        val time = when (displayType) {
          DisplayType.COUNT_UP -> {
            // The player can report negative times, such as an unset duration, so values are
            // clamped to show zero instead.
            player.currentPosition.coerceAtLeast(0)
          }

          DisplayType.COUNT_DOWN -> {
            val position = player.currentPosition.coerceAtLeast(0)
            val duration = player.duration.coerceAtLeast(0)

            // Show remaining time as negative value
            position - duration
          }

          DisplayType.DURATION -> {
            player.duration.coerceAtLeast(0)
          }
        }

        text = formatTime(time)
      }
    }
  }

  /**
   * Starts periodic time updates
   */
  private fun startUpdate() {
    intervalTimeMonitor.startMonitoring(::updateTime)
  }

  /**
   * Stops periodic time updates
   */
  private fun stopUpdate() {
    intervalTimeMonitor.stopMonitoring()
  }

  /**
   * Format milliseconds to a readable time string (HH:MM:SS or MM:SS)
   * Adds a negative sign for negative values
   *
   * @param timeMs Time in milliseconds
   * @return Formatted time string
   */
  private fun formatTime(timeMs: Long): String {
    val isNegative = timeMs < 0
    val milliseconds = abs(timeMs)

    // Milliseconds below a whole second are truncated. For example, 3725400 ms becomes 3725 s,
    // which is 1 h, 2 min and 5 s.
    val seconds = milliseconds / 1000
    val hours = seconds / 3600
    val minutes = (seconds % 3600) / 60
    val remainingSeconds = seconds % 60

    // The hour format is used only from 3600 s upward, so in the other branch minutes are always 0
    // to 59.
    val formattedString = if (hours > 0) {
      context.getString(
        R.string.format_time_display_hour_minute_second,
        hours,
        minutes,
        remainingSeconds
      )
    } else {
      context.getString(
        R.string.format_time_display_minute_second,
        minutes,
        remainingSeconds
      )
    }

    // The sign is added after formatting the absolute value, so each component stays non-negative.
    // For example, -500 ms becomes a minus sign before a zero time.
    return if (isNegative) "-$formattedString" else formattedString
  }

  /**
   * Ensures resources are cleaned up when view is removed from window
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    stopUpdate()
    player = null
  }

  // ==== Public API ====

  /**
   * Sets the display type for the time component
   * @param type The desired DisplayType
   * @see DisplayType
   */
  fun setDisplayType(type: DisplayType) {
    displayType = type
    // Refreshes at once instead of waiting for the next monitor tick.
    updateTime()
  }

  fun setTimeTextColor(
    @ColorRes timeTextColor: Int
  ) {
    this.timeTextColor = timeTextColor
    setTextColor(ContextCompat.getColor(context, this.timeTextColor))
  }

  private fun setTimeTextSize(
    @DimenRes textSize: Int
  ) {
    setTextSize(context.resources.getDimension(textSize))
  }
}
