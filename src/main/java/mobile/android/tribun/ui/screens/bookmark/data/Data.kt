/*
 * Fixed two-entry tab list for bookmarks: "Berita" first, then "Video".
 */
package mobile.android.tribun.ui.screens.bookmark.data

import mobile.android.tribun.ui.general.news.TabItem

val listTabMenuBookmark: List<TabItem> = mutableListOf(
    TabItem("Berita", "berita"),
    TabItem("Video", "video"),
)
