/*
 * Turns the plain values RecommendationScreen passes in into Compose State holders and hands them
 * to ScreenContent. The small factories build the lambdas the tabs and pager use. A tab tap
 * scrolls to that page. A page's key is its alias, or the page index when the alias list is
 * shorter: with aliases ["a","b"], page 1 keys as "b" and page 3 keys as the Int 3. Each page is
 * drawn by PagedArticlesPage with the same shared states.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.bookmark.presentation.BookmarkViewModel
import mobile.android.tribun.features.loyalty.presentation.LoyaltyViewModel
import mobile.android.tribun.features.news.domain.model.ArticleInterest
import mobile.android.tribun.features.recommendation.presentation.constant.TimeFilter

/**
 * The tabs and pages of RecommendationScreen. The screen's plain values become the states
 * ScreenContent reads; a new listNonce bumps the refresh tick, so the visible page reloads.
 */
@Composable
internal fun RecommendationPagerContent(
    innerPadding: PaddingValues,
    isTabsLoading: Boolean,
    titles: List<String>,
    pagerState: PagerState,
    appState: DorvanoAppState,
    aliases: List<String>,
    onClick: (ArticleInterest) -> Unit,
    sharingNewsIds: Set<Int>,
    bookmarkedNewsIds: Set<Int>,
    adsUnitIds: List<String>,
    currentFilter: TimeFilter?,
    viewModel: RecommendationViewModel,
    listNonce: Int,
    bookmarkViewModel: BookmarkViewModel,
    loyaltyViewModel: LoyaltyViewModel,
    hasAdsFreeBenefit: Boolean,
) {
    // rememberUpdatedState returns one remembered State that holds the newest argument.
    // ScreenContent therefore receives the same object on every recomposition, and pages read the
    // current set or flag whenever they read it.
    val sharingIds = rememberUpdatedState(sharingNewsIds)
    val bookmarkedIds = rememberUpdatedState(bookmarkedNewsIds)
    val adsFree = rememberUpdatedState(hasAdsFreeBenefit)
    // remember keeps only the first currentFilter. Later values arrive through the SideEffect
    // below. Because the holder is a MutableState, the code that receives it can also write a
    // filter.
    val selectedFilter = remember { mutableStateOf(currentFilter) }
    // This starts at the first listNonce. Only the SideEffect keeps it in step after that.
    val refreshTick = remember { mutableIntStateOf(listNonce) }
    // This runs after every successful composition. Example: listNonce goes from 3 to 4,
    // refreshTick becomes 4, and its readers recompose. Writing an equal value is not a change
    // under the default equality policy, so an unchanged nonce or filter triggers nothing.
    SideEffect {
        selectedFilter.value = currentFilter
        refreshTick.intValue = listNonce
    }
    // dirty is always 0 from here. hasAdsFreeBenefit is passed as the State adsFree, not as the
    // Boolean parameter.
    ScreenContent(
        inner = innerPadding,
        isTabsLoading = isTabsLoading,
        titles = titles,
        pagerState = pagerState,
        appState = appState,
        dirty = 0,
        aliases = aliases,
        onClick = onClick,
        sharingIds = sharingIds,
        bookmarkedIds = bookmarkedIds,
        adUnitIds = adsUnitIds,
        selectedFilter = selectedFilter,
        viewModel = viewModel,
        refreshTick = refreshTick,
        bookmarkViewModel = bookmarkViewModel,
        loyaltyViewModel = loyaltyViewModel,
        hasAdsFreeBenefit = adsFree
    )
}

/** A tab tap moves the pager to that page. */
internal fun TabSelectHandler(appState: DorvanoAppState, pagerState: PagerState): (Int) -> Unit =
    ScrollToPageHandler(appState, pagerState)

/** Page keys of the pager: the page's alias, or its index past the end of the aliases. */
internal fun PageChangeHandler(aliases: List<String>): (Int) -> Any =
    { page -> aliases.getOrElse(page) { page } }

/** Each pager page shows the paged articles of its alias. */
internal fun PagerPageContent(
    aliases: List<String>,
    pagerState: PagerState,
    onClick: (ArticleInterest) -> Unit,
    sharingIds: State<Set<Int>>,
    bookmarkedIds: State<Set<Int>>,
    adUnitIds: List<String>,
    dirty: Int,
    selectedFilter: MutableState<TimeFilter?>,
    viewModel: RecommendationViewModel,
    refreshTick: MutableIntState,
    bookmarkViewModel: BookmarkViewModel,
    loyaltyViewModel: LoyaltyViewModel,
    hasAdsFreeBenefit: State<Boolean>,
): @Composable PagerScope.(Int) -> Unit = { page ->
    PagedArticlesPage(
        page = page,
        aliases = aliases,
        pagerState = pagerState,
        onClick = onClick,
        sharingIds = sharingIds,
        bookmarkedIds = bookmarkedIds,
        adUnitIds = adUnitIds,
        selectedFilter = selectedFilter,
        viewModel = viewModel,
        refreshTick = refreshTick,
        bookmarkViewModel = bookmarkViewModel,
        loyaltyViewModel = loyaltyViewModel,
        hasAdsFreeBenefit = hasAdsFreeBenefit
    )
}
