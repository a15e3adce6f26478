package nbs.nucleo.android_tribun_player.vertical_screen

/**
 * A shared no-op callback: invoking it does nothing and returns Unit.
 */
internal object VideosPagerScreenEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
