/*
 * A string callback that ignores its argument and does nothing.
 */
package nbs.nucleo.android_tribun_player.presentation.comment

internal object NoOpStringHandler : (String) -> Unit {

    override fun invoke(value: String) {}
}
