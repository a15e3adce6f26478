/*
 * Identifies a player setting kind: speed or resolution.
 */
package nbs.nucleo.android_tribun_player.type

enum class PlayerSettingType {
    SPEED_SETTING,
    RESOLUTION_SETTING
}
