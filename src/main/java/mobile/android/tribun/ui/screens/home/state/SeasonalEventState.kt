/*
 * Seasonal widget list state; defaults start as loading with an empty widget list.
 */
package mobile.android.tribun.ui.screens.home.state

import mobile.android.tribun.model.WidgetItem

data class SeasonalEventState(
    val list: List<WidgetItem> = emptyList(),
    val isLoading: Boolean = true,
    val errorMessage: String? = null
) {
}
