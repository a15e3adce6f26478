/*
 * Handles a bookmark tap on the article detail screen. It toggles the repository's shared selected
 * news item through the bookmark view model, then logs a bookmark analytics event for the loaded
 * detail.
 */
package mobile.android.tribun.features.news.presentation

import androidx.compose.runtime.State
import mobile.android.tribun.features.bookmark.presentation.BookmarkViewModel
import mobile.android.tribun.features.news.presentation.state.ArticleDetailState
import mobile.android.tribun.repositories.BookmarkRepository
import mobile.android.tribun.ui.screens.detail.data.DetailNewsTrackEvent
import mobile.android.tribun.viewmodels.AnalyticsViewModel

class BookmarkToggleAction(
    private val bookmarkViewModel: BookmarkViewModel,
    private val articleState: State<ArticleDetailState>,
    private val analyticsViewModel: AnalyticsViewModel

) : Function0<Unit> {
    override fun invoke() {
        // Nothing runs, not even the analytics event, when the repository has no selected news
        // item.
        BookmarkRepository.selectedNews?.let {
            val detail = articleState.value.data.detail
            bookmarkViewModel.toggleNews(it)
            // Inside this block, it is the detail rather than the selected news, and no event is
            // logged while the detail is null.
            detail?.let {
                DetailNewsTrackEvent(analyticsViewModel).onArticleBookmarkClickEvent(
                    data = it,
                    contentType = "Article Interest",
                )
            }
        }
    }
}
