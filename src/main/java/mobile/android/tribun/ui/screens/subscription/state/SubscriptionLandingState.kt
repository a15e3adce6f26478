/*
 * Immutable state for the subscription landing screen: a loading flag, the fetched subscription
 * items, and an error message.
 */
package mobile.android.tribun.ui.screens.subscription.state

import mobile.android.tribun.subscription.data.response.SubscriptionItem

data class SubscriptionLandingState(
    val isLoading: Boolean = false,
    val items: List<SubscriptionItem>? = null,
    val error: String = ""
)
