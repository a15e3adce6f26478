/*
 * Wraps a navigation callback in a function object whose only job is to call it.
 */
package mobile.android.tribun.ui.screens.subscription

class NavigateSuccessPurchaseAction(private val navigateSuccessPurchase: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        navigateSuccessPurchase()
    }
}
