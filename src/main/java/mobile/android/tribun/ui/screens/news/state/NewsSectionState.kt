/*
 * Describes a news section's UI state: a status, its tab items, a loading flag and an optional
 * error message, starting as loading and empty.
 */
package mobile.android.tribun.ui.screens.news.state

import mobile.android.tribun.ui.general.news.TabItem

data class NewsSectionState(
    val state: NewsSectionStatus = NewsSectionStatus.LOADING,
    val list: List<TabItem> = emptyList(),
    val isLoading: Boolean = true,
    val errorMessage: String? = null
) {
    enum class NewsSectionStatus {
        SUCCESS,
        LOADING,
        ERROR,
        EMPTY
    }
}
