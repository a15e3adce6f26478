/*
 * Collects the interest-updated flag from a flow and, only for true values, runs the reset steps
 * in a fixed order.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavBackStackEntry

import kotlinx.coroutines.flow.FlowCollector

// When interests were updated, resets the pager, bumps the refresh tick and clears the flag.
internal class RefreshTickCollector(
    private val viewModel: RecommendationViewModel,
    private val pagerState: PagerState,
    private val entry: NavBackStackEntry,
    private val refreshTick: MutableIntState
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            viewModel.clearPagerCache()
            // scrollToPage suspends, so the tick changes only once the pager is back on page 0,
            // and the saved flag becomes false only after that.
            pagerState.scrollToPage(0)
            refreshTick.intValue++
            entry.savedStateHandle["interest_updated"] = false
        }
    }
}
