/*
 * Tracks a purchase check with a loading flag, a boolean result and error text.
 */
package mobile.android.tribun.ui.screens.subscription.state

data class PurchasedSubscriptionState(
    val isLoading: Boolean = false,
    val items: Boolean = false,
    val error: String = ""
)
