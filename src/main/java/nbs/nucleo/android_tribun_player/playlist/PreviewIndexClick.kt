/*
 * Index click handler whose body takes no action.
 */
package nbs.nucleo.android_tribun_player.playlist

/**
 * Preview index click
 */
internal object PreviewIndexClick : (Int) -> Unit {
    override fun invoke(index: Int) {
    }
}
