package nbs.nucleo.core_player.base.controller

/**
 * Play and pause requests from the picture-in-picture window. One callback is registered at a
 * time: the screen that shows the player registers its own and unregisters it when it leaves.
 */
interface PipControlCallback {
    fun onPlay()

    fun onPause()

    companion object {
        var current: PipControlCallback? = null
            private set

        fun register(callback: PipControlCallback) {
            current = callback
        }

        fun unregister() {
            current = null
        }
    }
}
