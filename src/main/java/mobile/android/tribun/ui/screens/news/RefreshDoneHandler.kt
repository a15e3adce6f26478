/*
 * Ends a user-started refresh, the flag that PullRefreshAction sets, once the paging refresh load
 * is no longer in progress.
 */
package mobile.android.tribun.ui.screens.news

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import mobile.android.tribun.model.NewsItem

internal class RefreshDoneHandler(
    private val items: LazyPagingItems<NewsItem>,
    private val viewModel: NewsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val isRefreshLoading = items.loadState.refresh is LoadState.Loading
        // Any state other than Loading counts as done, so a failed refresh also clears the flag.
        if (viewModel.isUserRefreshing && !isRefreshLoading) {
            viewModel.onUserRefreshDone()
        }
    }
}
