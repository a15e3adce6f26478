/*
 * Bookmark tab entries in order; the list is typed read-only though built mutable.
 */
package mobile.android.tribun.features.bookmark.presentation.constants

import mobile.android.tribun.ui.general.news.TabItem

val listTabMenuBookmark: List<TabItem> = mutableListOf(
    TabItem("Berita", "berita"),
    TabItem("Video", "video"),
    TabItem("Shorts", "shorts"),
)
