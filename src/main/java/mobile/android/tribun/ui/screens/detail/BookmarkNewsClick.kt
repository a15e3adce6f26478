/*
 * Click handler that stores the news item it was built with as the repository's selected news,
 * then opens the detail route for that item.
 */
package mobile.android.tribun.ui.screens.detail

import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.repositories.BookmarkRepository

class BookmarkNewsClick(private val newsItem:NewsItem,private val appState:DorvanoAppState) : (NewsItem) -> Unit {

    /**
     * The argument is ignored, so the stored and opened item is always the constructor's newsItem.
     */
    override fun invoke(it:NewsItem) {
        BookmarkRepository.selectedNews = newsItem
        appState.navigateWithStack("DETAIL_NEWS?id=${newsItem.id}&section=${newsItem.site}")
    }
}
