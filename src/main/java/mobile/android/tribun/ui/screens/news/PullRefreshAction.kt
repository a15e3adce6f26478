/*
 * Handles pull-to-refresh: marks a user refresh as started in the view model, then reloads the
 * paged items if they are present.
 */
package mobile.android.tribun.ui.screens.news

import androidx.paging.compose.LazyPagingItems
import mobile.android.tribun.model.NewsItem

internal class PullRefreshAction(
    private val viewModel: NewsViewModel,
    private val items: LazyPagingItems<NewsItem>?
) : () -> Unit {
    override fun invoke() {
        viewModel.onUserRefreshStart()
        items?.refresh()
    }
}
