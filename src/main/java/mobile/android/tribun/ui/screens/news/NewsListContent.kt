/*
 * Fills a lazy list with paged news items through displayNewsItems and wires two callbacks.
 * Tapping an item stores it and opens its detail route. Tapping the interest banner logs an
 * analytics event, then routes to the interest screen or to login. The ad-free and banner flags
 * are read from their State objects when this runs, so a change shows only after the list content
 * is rebuilt.
 */
package mobile.android.tribun.ui.screens.news

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.launch
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.auth.presentation.navigation.AuthRoute
import mobile.android.tribun.features.recommendation.presentation.navigation.RecommendationRoute
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.repositories.BookmarkRepository
import mobile.android.tribun.shared.analytics.InterestMode
import mobile.android.tribun.shared.analytics.InterestStage
import mobile.android.tribun.shared.analytics.trackInterestEvent
import mobile.android.tribun.viewmodels.AnalyticsViewModel

internal class NewsListContent(
    private val items: LazyPagingItems<NewsItem>,
    private val indexAds: Int,
    private val context: Context,
    private val sectionId: String,
    private val hasAdsFreeBenefitState: State<Boolean>,
    private val appState: DorvanoAppState,
    private val showInterestBannerState: State<Boolean>,
    private val analyticsViewModel: AnalyticsViewModel,
    private val viewModel: NewsViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.displayNewsItems(
            items,
            indexAds,
            hasAdsFreeBenefitState.value,
            context,
            {
                // The item is stored in BookmarkRepository.selectedNews before navigating, so it
                // is set when the detail route opens; the route also carries its id and site as
                // query parameters.
                BookmarkRepository.selectedNews = it
                appState.navigateWithStack("DETAIL_NEWS?id=${it.id}&section=${it.site}")
            },
            sectionId,
            showInterestBannerState.value,
            {
                // The event is tracked before the login check picks the destination, all inside
                // the app state's coroutine scope.
                appState.coroutineScope.launch {
                    trackInterestEvent(
                        analytics = analyticsViewModel,
                        mode = InterestMode.CREATE,
                        stage = InterestStage.ACTION,
                        segmentPageOverride = "Article Page"
                    )
                    if (viewModel.isLoggedIn()) {
                        appState.navigateWithStack(RecommendationRoute.Interest.route)
                    } else {
                        // Logged-out users go to login with "interest_entry" as its argument.
                        appState.navigateWithStack(AuthRoute.Login.build("interest_entry"))
                    }
                }
            }
        )
    }
}
