/*
 * Callable run when a time filter is picked. It stores the choice in the shared selection state,
 * then hides the filter sheet, always in that order.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.runtime.MutableState

import mobile.android.tribun.features.recommendation.presentation.constant.TimeFilter

internal class FilterOptionSelected(
    @JvmField val selectedFilter: MutableState<TimeFilter?>,
    @JvmField val showFilterSheet: MutableState<Boolean>
) : Function1<TimeFilter, Unit> {
    override operator fun invoke(opt: TimeFilter) {
        selectedFilter.value = opt
        showFilterSheet.value = false
    }
}
