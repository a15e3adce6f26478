/*
 * A mutable list of three tab items, each pairing a display title with a key.
 */
package mobile.android.tribun.ui.screens.detail.data

import mobile.android.tribun.ui.general.news.TabItem

val listTabDetailNews = mutableListOf(
    TabItem("Berita Terkait", "related_news"),
    TabItem("Video Viral", "video_viral"),
    TabItem("Video Local Experience", "video_local_experience")
)
