/*
 * Builds the filter sheet body. It reads the current selection, wires a reset action and a select
 * action to the shared state holders, and hands all three to FilterContent.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import mobile.android.tribun.features.recommendation.presentation.constant.TimeFilter

@Composable
internal fun ColumnScope.FilterSheetContent(
    selectedFilter: MutableState<TimeFilter?>,
    showFilterSheet: MutableState<Boolean>,
    viewModel: RecommendationViewModel,
    refreshTick: MutableIntState
) {
    val selected = selectedFilter.value
    // Built afresh on every recomposition, holding the view model and all three state holders.
    val onReset = ResetFilterAndRefresh(
        viewModel = viewModel,
        selectedFilter = selectedFilter,
        showFilterSheet = showFilterSheet,
        refreshTick = refreshTick
    )
    // Remembered against the two holders, so one instance is reused until either holder object
    // changes.
    val onSelect = remember(selectedFilter, showFilterSheet) { FilterOptionSelected(selectedFilter, showFilterSheet) }
    FilterContent(
        selectedFilter = selected,
        onReset = onReset,
        onSelect = onSelect
    )
}
