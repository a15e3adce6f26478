/*
 * Shared listener that accepts an Int and ignores it.
 */
package nbs.nucleo.android_tribun_player.vertical_screen

object VideosPagerIntListener : (Int) -> Unit {
    override fun invoke(value: Int) {

    }
}
