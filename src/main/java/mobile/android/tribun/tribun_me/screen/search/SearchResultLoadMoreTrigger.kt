/*
 * Decides from the list's current layout whether the scroll position has reached far enough into
 * the loaded results to fetch more.
 */
package mobile.android.tribun.tribun_me.screen.search

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem

internal class SearchResultLoadMoreTrigger(
    private val scrollState: LazyListState,
    private val searchResultsAsFeedItems: State<List<FeedItem>>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val layoutInfo = scrollState.layoutInfo
        val totalItems = searchResultsAsFeedItems.value.size
        val visibleItems = layoutInfo.visibleItemsInfo
        // If no items are visible, the index falls back to 0.
        val lastVisibleItemIndex = visibleItems.lastOrNull()?.index ?: 0
        // More results are requested once the last visible item reaches 70% of the list
        val threshold = (totalItems * 0.7).toInt()

        // With 10 items the threshold is 7, so this returns true once index 7 is visible, and an
        // empty list always returns false.
        return lastVisibleItemIndex >= threshold && totalItems > 0
    }
}
