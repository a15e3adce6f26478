/*
 * Wraps a back-navigation callback, so invoking this object just forwards the call to it.
 */
package mobile.android.tribun.ui.screens.subscription

private class NavigateBackAction(
    private val navigateBack: () -> Unit
) : () -> Unit {
    override fun invoke() = navigateBack()
}
