/*
 * Immutable state for bookmarked ItemVideo entries; a fresh instance starts loading, empty and
 * without error.
 */
package mobile.android.tribun.ui.screens.bookmark.state

import mobile.android.tribun.model.ItemVideo

data class BookmarkVideoState(
    val list: List<ItemVideo> = emptyList(),
    val isLoading: Boolean = true,
    val message: String? = null,
    val isError: Boolean? = false,
    )
