/*
 * Asks the view model for the next page of search results each time a true signal arrives.
 */
package mobile.android.tribun.tribun_me.screen.search

import android.util.Log

import androidx.compose.runtime.State

import kotlinx.coroutines.flow.FlowCollector

import mobile.android.tribun.tribun_me.data.state.SearchTribunMeState

internal class SearchResultLoadMoreCollector(
    private val viewModel: SearchTribunMeViewModel,
    private val searchResult: State<SearchTribunMeState>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // searchResult is read when each value arrives, so a load already in progress or a result
        // set with no more data blocks repeat requests.
        if (value && !searchResult.value.isLoading && searchResult.value.hasMoreData) {
            Log.d("SearchResultTribunMeScreen", "Loading more results")
            viewModel.loadMoreSearchResult()
        }
    }
}
