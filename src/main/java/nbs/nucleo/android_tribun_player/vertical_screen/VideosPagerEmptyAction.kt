/*
 * Shared no-op callback for parameters that take a () -> Unit.
 */
package nbs.nucleo.android_tribun_player.vertical_screen

object VideosPagerEmptyAction: () -> Unit {
    override fun invoke() = Unit
}
