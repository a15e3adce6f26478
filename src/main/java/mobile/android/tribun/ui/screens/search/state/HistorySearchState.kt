/*
 * UI state for a list of SearchEntity rows; it starts empty and loading, with no error message.
 */
package mobile.android.tribun.ui.screens.search.state

import mobile.android.tribun.model.local.SearchEntity

data class HistorySearchState(
    val data: List<SearchEntity> = emptyList(),
    val isLoading: Boolean = true,
    val errorMsg: String? = null
)
