/*
 * Callable that clears the chosen time filter, hides the sheet, asks the view model to clear its
 * pager cache, then bumps the refresh tick so readers of that counter see a change.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import mobile.android.tribun.features.recommendation.presentation.constant.TimeFilter

internal class ResetFilterAndRefresh(
    @JvmField val viewModel: RecommendationViewModel,
    @JvmField val selectedFilter: MutableState<TimeFilter?>,
    @JvmField val showFilterSheet: MutableState<Boolean>,
    @JvmField val refreshTick: MutableIntState
) : Function0<Unit> {
    override operator fun invoke() {
        selectedFilter.value = null
        showFilterSheet.value = false
        viewModel.clearPagerCache()
        // The count goes up by one per reset, for example from 3 to 4.
        refreshTick.intValue = refreshTick.intValue + 1
    }
}
