/*
 * Serves as a (NewsItem) -> Unit callback that stores the bound news item in
 * BookmarkRepository.selectedNews, then pushes a news route built from that item's id and site.
 */
package mobile.android.tribun.features.news.presentation

import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.news.presentation.navigation.NewsRoute
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.repositories.BookmarkRepository

internal class ArticleBodyBookmarkAction(
    private val newsItem: NewsItem,
    private val appState: DorvanoAppState,
) : (NewsItem) -> Unit {
    override fun invoke(it: NewsItem) {
        // The constructor's newsItem is stored here, not the item passed to invoke.
        BookmarkRepository.selectedNews = newsItem
        appState.navigateWithStack(
            NewsRoute.Builder.buildById(newsItem.id, newsItem.site),
        )
    }
}
