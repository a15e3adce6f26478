package mobile.android.tribun.ui.screens.news

import androidx.paging.compose.LazyPagingItems

import kotlin.Unit
import kotlin.jvm.functions.Function0

import mobile.android.tribun.model.NewsItem

// Lambda callback that retries loading the news list.
internal class RetryNewsList(
    private val newsList: LazyPagingItems<NewsItem>,
) : Function0<Unit> {
    /**
     * Delegates to Paging's retry, which re-attempts the load that failed.
     */
    override fun invoke() = newsList.retry()
}
