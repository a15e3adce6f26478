package mobile.android.tribun.ui.screens.news

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.flow.Flow
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.ui.general.news.TabItem
import mobile.android.tribun.viewmodels.AnalyticsViewModel

/* The pieces NewsScreen and its pager pages are built from, each joined to its class in this package. */

/** Analytics event of a tap on the interest banner in the news list. */
internal const val BANNER_INTEREST_CLICK = "banner_interest_click"

/** Routes the news list opens. */
object NavigationRoutesApp {
    const val NEWS_DETAIL = "DETAIL_NEWS"
}

/** The paging flow of one section tab. */
internal fun NewsScreenPagerFlowFactory(
    viewModel: NewsViewModel,
    sectionId: String,
    tabItem: TabItem?,
): () -> Flow<PagingData<NewsItem>> = PageFlowProvider(viewModel, sectionId, tabItem)

/** A pull starts a user refresh of the page's items. */
internal fun NewsScreenPullRefreshAction(
    viewModel: NewsViewModel,
    collectedItems: LazyPagingItems<NewsItem>?,
): () -> Unit = PullRefreshAction(viewModel, collectedItems)

/** Off-screen pages draw an empty list. */
internal val NewsScreenEmptyList: LazyListScope.() -> Unit = {}

/** Shimmer rows while a page loads for the first time. */
internal val NewsScreenLoadingList: LazyListScope.() -> Unit = ShimmerNewsItems

/** The loaded news of a page, an ad slot every [count] items. */
internal fun NewsScreenResultList(
    newsList: LazyPagingItems<NewsItem>,
    count: Int,
    context: Context,
    sectionId: String,
    hasAdsFreeBenefit: State<Boolean>,
    appState: DorvanoAppState,
    showInterestBanner: State<Boolean>,
    analyticsViewModel: AnalyticsViewModel,
    viewModel: NewsViewModel,
): LazyListScope.() -> Unit = NewsListContent(
    newsList, count, context, sectionId, hasAdsFreeBenefit, appState, showInterestBanner, analyticsViewModel, viewModel
)

/** Footer row while the next page of news loads. */
@Composable
internal fun AppendLoadingItem() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color(0xFF0066B3))
    }
}
