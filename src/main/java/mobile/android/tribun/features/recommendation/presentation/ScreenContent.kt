/*
 * Lays out the recommendation screen as a column, with a category tab row on top and a horizontal
 * pager below, both driven by the same pager state. While tabs load, a shimmer replaces the tab
 * row, but the pager is still composed. Each page's content receives the filter state, refresh
 * tick, view models, id sets and ad unit ids. Changes that the filter sheet's actions write into
 * these shared holders can therefore reach the pages without passing new parameters.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.bookmark.presentation.BookmarkViewModel
import mobile.android.tribun.features.loyalty.presentation.LoyaltyViewModel
import mobile.android.tribun.features.news.domain.model.ArticleInterest
import mobile.android.tribun.features.recommendation.presentation.components.CategoryTabs
import mobile.android.tribun.features.recommendation.presentation.components.CategoryTabsShimmer
import mobile.android.tribun.features.recommendation.presentation.constant.TimeFilter

@Composable
internal fun ScreenContent(
    inner: PaddingValues,
    isTabsLoading: Boolean,
    titles: List<String>,
    pagerState: PagerState,
    appState: DorvanoAppState,
    dirty: Int,
    aliases: List<String>,
    onClick: (ArticleInterest) -> Unit,
    sharingIds: State<Set<Int>>,
    bookmarkedIds: State<Set<Int>>,
    adUnitIds: List<String>,
    selectedFilter: MutableState<TimeFilter?>,
    viewModel: RecommendationViewModel,
    refreshTick: MutableIntState,
    bookmarkViewModel: BookmarkViewModel,
    loyaltyViewModel: LoyaltyViewModel,
    hasAdsFreeBenefit: State<Boolean>
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(inner),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (isTabsLoading) {
            CategoryTabsShimmer()
        } else {
            // Remembered per appState and pagerState pair. The highlighted tab is read from
            // pagerState.currentPage, so a swipe in the pager also moves the tab selection.
            val onTabSelect = remember(appState, pagerState) { TabSelectHandler(appState, pagerState) }
            CategoryTabs(
                categories = titles,
                selectedIndex = pagerState.currentPage,
                onCategorySelectedIndex = onTabSelect
            )
        }
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            beyondViewportPageCount = 1,
            key = PageChangeHandler(aliases),
            pageContent = PagerPageContent(
                aliases = aliases,
                pagerState = pagerState,
                onClick = onClick,
                sharingIds = sharingIds,
                bookmarkedIds = bookmarkedIds,
                adUnitIds = adUnitIds,
                dirty = dirty,
                selectedFilter = selectedFilter,
                viewModel = viewModel,
                refreshTick = refreshTick,
                bookmarkViewModel = bookmarkViewModel,
                loyaltyViewModel = loyaltyViewModel,
                hasAdsFreeBenefit = hasAdsFreeBenefit
            )
        )
    }
}
