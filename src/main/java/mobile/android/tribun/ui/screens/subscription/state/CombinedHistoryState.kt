/*
 * Bundles subscription history and user-profile states into one value, each starting in loading.
 */
package mobile.android.tribun.ui.screens.subscription.state

data class CombinedHistoryState(
    val historyState: SubscriptionHistoryState = SubscriptionHistoryState(isLoading = true),
    val userState: SubscriptionCheckUserMeState = SubscriptionCheckUserMeState(isLoading = true)
)
