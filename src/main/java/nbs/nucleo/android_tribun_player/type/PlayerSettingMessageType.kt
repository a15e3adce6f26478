/*
 * Kinds of player-setting messages and the text shown for each.
 */
package nbs.nucleo.android_tribun_player.type

enum class PlayerSettingMessageType {
    SPEED,
    AUTO_RESOLUTION,
    CUSTOM_RESOLUTION;

    fun getMessage(value: String): String {
        return when (this) {
            SPEED -> "Playback Speed $value"
            AUTO_RESOLUTION -> "Kualitas video akan diubah menjadi $value"
            // Both resolution kinds share one text, and only CUSTOM_RESOLUTION appends "p", so
            // "720" becomes "720p".
            CUSTOM_RESOLUTION -> "Kualitas video akan diubah menjadi ${value}p"
        }
    }
}
