/*
 * A chosen player setting: a resolution format, which may be null, or a playback speed.
 */
package nbs.nucleo.android_tribun_player.type

import androidx.media3.common.Format

sealed class PlayerSetting {
    class ResolutionSetting(val format: Format?) : PlayerSetting()
    class SpeedSetting(val playbackSpeed: Float) : PlayerSetting()
}
