/*
 * A string callback that ignores its argument, for places that need a handler but have nothing to
 * do.
 */
package mobile.android.tribun.ui.screens.comment

internal object NoOpStringHandler : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
