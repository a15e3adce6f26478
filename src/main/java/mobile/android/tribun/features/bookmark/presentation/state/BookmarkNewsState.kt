/*
 * Holds the bookmarked news list for one screen, starting as loading with no error.
 */
package mobile.android.tribun.features.bookmark.presentation.state

import mobile.android.tribun.model.NewsItem

data class BookmarkNewsState(
    val list: List<NewsItem> = emptyList(),
    val isLoading: Boolean = true,
    val message: String? = null,
    val isError: Boolean? = false
)
