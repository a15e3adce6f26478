/*
 * Immutable feed loading snapshot: fetched items, whether more data may remain, error text and
 * optional throwable.
 */
package mobile.android.tribun.tribun_me.data.state

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem

data class FeedsState(
    val isLoading: Boolean = false,
    val items: List<FeedItem> = emptyList(),
    val hasMoreData: Boolean = true,
    val error: String = "",
    val throwable: Throwable? = null,
)
