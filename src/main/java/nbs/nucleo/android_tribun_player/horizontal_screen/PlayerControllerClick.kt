/*
 * Lists every user action on the horizontal player controls as one closed set of cases.
 */
package nbs.nucleo.android_tribun_player.horizontal_screen

sealed class PlayerControllerClick {
    data object Forward: PlayerControllerClick()
    data object Rewind: PlayerControllerClick()
    data object Fullscreen: PlayerControllerClick()
    data object PIP: PlayerControllerClick()
    data object Play: PlayerControllerClick()
    /**
     * Pause and Seek are the only cases carrying values; the rest are singletons.
     */
    data class Pause(val timestamp: Long, val fullTimeStamp: Long): PlayerControllerClick()
    data class Seek(val timestamp: Long): PlayerControllerClick()
}
