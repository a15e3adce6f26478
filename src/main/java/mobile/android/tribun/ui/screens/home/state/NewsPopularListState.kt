/*
 * Popular-news list state; defaults mean loading, no items and no error.
 */
package mobile.android.tribun.ui.screens.home.state

import mobile.android.tribun.model.NewsItem

data class NewsPopularListState(
    val list: List<NewsItem> = emptyList(),
    val isLoading: Boolean = true,
    val errorMessage: String? = null
)
