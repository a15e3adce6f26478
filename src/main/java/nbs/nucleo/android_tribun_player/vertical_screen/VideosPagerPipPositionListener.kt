/*
 * Shared no-op listener that accepts a picture-in-picture position and ignores it.
 */
package nbs.nucleo.android_tribun_player.vertical_screen

import nbs.nucleo.android_tribun_player.model.PipPositionData

object VideosPagerPipPositionListener: (PipPositionData) -> Unit {
    override fun invoke(position: PipPositionData) = Unit
}
