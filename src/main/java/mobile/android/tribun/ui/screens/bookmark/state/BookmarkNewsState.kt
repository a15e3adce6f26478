/*
 * Immutable state for the bookmarked news list; defaults mean loading, with no items, message or
 * error.
 */
package mobile.android.tribun.ui.screens.bookmark.state

import mobile.android.tribun.model.NewsItem

data class BookmarkNewsState(
    val list: List<NewsItem> = emptyList(),
    val isLoading: Boolean = true,
    val message: String? = null,
    val isError: Boolean? = false,
)
