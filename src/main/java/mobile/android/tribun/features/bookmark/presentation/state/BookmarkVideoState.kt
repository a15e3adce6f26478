/*
 * Holds the bookmarked video list for one screen, starting as loading with no error.
 */
package mobile.android.tribun.features.bookmark.presentation.state

import mobile.android.tribun.model.ItemVideo

data class BookmarkVideoState(
    val list: List<ItemVideo> = emptyList(),
    val isLoading: Boolean = true,
    val message: String? = null,
    val isError: Boolean? = false
)
