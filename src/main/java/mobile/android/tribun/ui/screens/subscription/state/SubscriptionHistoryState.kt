/*
 * Holds paged subscription history, with separate flags for the first load and for loading more.
 */
package mobile.android.tribun.ui.screens.subscription.state

import mobile.android.tribun.subscription.data.response.SubscriptionHistoryItem

/**
 * hasMoreData starts true before any page is known, and items stays null until a list is set.
 */
data class SubscriptionHistoryState (
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val items: List<SubscriptionHistoryItem>? = null,
    val error: String = "",
    val hasMoreData : Boolean = true
)
