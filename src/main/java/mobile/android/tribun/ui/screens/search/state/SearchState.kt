/*
 * Search UI state that defaults to an empty query, source "none", loading, and no error.
 */
package mobile.android.tribun.ui.screens.search.state

data class SearchState(
    val query: String = "",
    val source: String = "none",
    val isLoading: Boolean = true,
    val errorMsg: String? = null
)
