/*
 * Holds the state of the trending tag list: it starts out loading, with an empty list and no
 * error.
 */
package mobile.android.tribun.ui.screens.home.state

import mobile.android.tribun.model.TrendingTag

data class TrendingTagListState(
    val list: List<TrendingTag> = listOf(),
    val isLoading: Boolean = true,
    val errorMessage: String? = null
)
