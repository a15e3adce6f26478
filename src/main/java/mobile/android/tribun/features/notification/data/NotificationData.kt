/*
 * Defines the notification screen's three tabs (all, article and video), each built from two
 * strings.
 */
package mobile.android.tribun.features.notification.data

import mobile.android.tribun.ui.general.news.TabItem

val listTabNotification: List<TabItem> =
    mutableListOf(
        TabItem("Semua", "all"),
        TabItem("Artikel", "article"),
        TabItem("Video", "video"),
    )
