/*
 * Builds the sectioned news feed. NewsScreen reads the section list state from NewsViewModel,
 * draws a shimmer, error, empty or header view depending on its status, and drives a
 * HorizontalPager with one page per section. Each page collects a paging flow for its section and
 * passes it to displayNewsItems, which fills a LazyColumn with articles, ad slots, an optional
 * interest banner and footers for loading and errors. Page changes go back to the view model
 * through selectSection. A sectionTo target is held as pendingTarget until the section list loads
 * successfully, and then the pager scrolls to it.
 */
package mobile.android.tribun.ui.screens.news

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.flow.distinctUntilChanged
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.repositories.BookmarkRepository
import mobile.android.tribun.services.ConnectivityAwareContainer
import mobile.android.tribun.shared.ads.GAMCustomSizeBanner
import mobile.android.tribun.ui.widgets.gam.SizeGAM
import mobile.android.tribun.shared.ui.components.AppBottomSheet
import mobile.android.tribun.shared.ui.components.BottomSheetAction
import mobile.android.tribun.shared.ui.components.EmptyStateWidget
import mobile.android.tribun.shared.ui.components.InterestBanner
import mobile.android.tribun.shared.ui.components.LoadMoreErrorItem
import mobile.android.tribun.shared.ui.components.ShimmerBox
import mobile.android.tribun.shared.ui.graphics.rememberSafeAsyncImagePainter
import mobile.android.tribun.ui.general.NewsItemCard
import mobile.android.tribun.ui.screens.home.HomeViewModel
import mobile.android.tribun.ui.screens.home.components.TrendingTagList
import mobile.android.tribun.ui.screens.news.components.SectionTabBar
import mobile.android.tribun.ui.screens.news.state.NewsSectionState
import mobile.android.tribun.viewmodels.AnalyticsViewModel
import mobile.android.tribun.viewmodels.UserMeViewModel

/**
 * Screen entry point: the deep-link target, pager position, ads benefit and loyalty sheet flag all
 * feed the pager and per-page lists below; the view models default to Hilt-provided instances.
 */
@Composable
fun NewsScreen(
    modifier: Modifier = Modifier,
    sectionTo: String? = null,
    viewModel: NewsViewModel = hiltViewModel(),
    homeViewModel: HomeViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel(),
    appState: DorvanoAppState,
    userMeViewModel: UserMeViewModel = hiltViewModel()
) {
    // Needed by ItemRenderer to resolve ad unit strings outside composition-only APIs.
    val context = LocalContext.current
    val newsSectionState by viewModel.newsSection.collectAsStateWithLifecycle()
    // The initial value is false, and displayNewsItems shows ads only when adsFree == false, so
    // ads count as allowed until this flow emits.
    val hasAdsFreeBenefit by userMeViewModel.hasAdsFreeBenefit.collectAsState(false)
    val pagerState = rememberPagerState(0)
    // Both targets survive configuration changes; handledTarget stops the same sectionTo from
    // scrolling the pager again after recreation, pendingTarget holds a target until the section
    // list can resolve it.
    var handledTarget by rememberSaveable { mutableStateOf<String?>(null) }
    var pendingTarget by rememberSaveable { mutableStateOf<String?>(null) }

    val showInterestBanner by viewModel.showInterestBanner.collectAsStateWithLifecycle()

    // ── Loyalty sheet ─────────────────────────────────────────────────────
    val showLoyaltySheet = rememberSaveable { mutableStateOf(false) }

    // Keyed on Unit, so it runs once when the screen enters composition: trending tags load and
    // the loyalty sheet opens only if showLoyaltyArticle() returns true.
    LaunchedEffect(Unit) {
        homeViewModel.loadTrendingTag()
        if (viewModel.showLoyaltyArticle()) showLoyaltySheet.value = true
    }

    // The literal "none" means no target; a target equal to handledTarget is ignored, so returning
    // with the same argument keeps the user's current page.
    LaunchedEffect(sectionTo) {
        sectionTo?.let {
            val clean = if (it == "none") null else it
            if (clean != null) {
                if (handledTarget != clean) {
                    pendingTarget = clean
                }
                return@LaunchedEffect
            }
        }
    }

    // When NEWS_SECTION loads (or changes), try to resolve pendingTarget -> page index
    LaunchedEffect(newsSectionState.state, pendingTarget) {
        // Restarts whenever the status or pendingTarget changes, and exits at once when nothing is
        // pending.
        val target = pendingTarget ?: return@LaunchedEffect
        if (newsSectionState.state == NewsSectionState.NewsSectionStatus.SUCCESS && newsSectionState.list.isNotEmpty()) {
            // Targets are section ids; an unknown id gives -1, leaving pendingTarget set so a
            // later successful load can still resolve it.
            val index = newsSectionState.list.indexOfFirst { it.id == target }

            if (index >= 0) {
                // safe scroll with bounds clamp
                val toPage = index.coerceIn(0, newsSectionState.list.lastIndex)
                // Jumps without animation; the page collector below then reports the new section
                // to the view model.
                pagerState.scrollToPage(toPage)
                // Marking the target handled before clearing it keeps the sectionTo effect from
                // re-queuing it.
                handledTarget = target
                pendingTarget = null
            }
        }
    }

    // Keyed on pagerState, so one collector lives for the whole screen; distinctUntilChanged drops
    // repeated emissions of the same page, and page 0 is emitted once at start.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .collect { page ->
                val section = newsSectionState.list.getOrNull(page)?.id ?: "semua"
                viewModel.selectSection(section)
            }
    }

    // The onRetry handler below repeats the error-state retry: reload trending tags, then
    // sections.
    ConnectivityAwareContainer(
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only SUCCESS shows the tag list and tab bar header; any other status not listed
                // draws nothing here.
                when (newsSectionState.state) {
                    NewsSectionState.NewsSectionStatus.LOADING -> {
                        ShimmerContainer()
                    }

                    NewsSectionState.NewsSectionStatus.ERROR -> {
                        EmptyStateWidget(
                            image = painterResource(R.drawable.service_error),
                            title = stringResource(R.string.title_something_went_wrong),
                            message = stringResource(R.string.message_something_went_wrong),
                            onRetry = {
                                homeViewModel.loadTrendingTag()
                                viewModel.fetchNewsSection()
                            }
                        )
                    }

                    NewsSectionState.NewsSectionStatus.EMPTY -> {
                        EmptyStateWidget(
                            image = rememberSafeAsyncImagePainter(R.drawable.not_available),
                            title = stringResource(R.string.title_content_not_available),
                            message = stringResource(R.string.message_content_not_available)
                        )
                    }

                    NewsSectionState.NewsSectionStatus.SUCCESS -> {
                        TrendingTagList(
                            homeViewModel,
                            appState
                        )
                        SectionTabBar(newsSectionState.list, pagerState)
                    }

                    else -> {}
                }
                // The pager is composed in every status; its page count follows the section list,
                // so an empty list yields zero pages.
                HorizontalPager(
                    count = newsSectionState.list.size,
                    state = pagerState
                ) { page ->
                    val newsList = when (newsSectionState.state) {
                        // A paging flow is requested only in SUCCESS; a null section id is passed
                        // as an empty string.
                        NewsSectionState.NewsSectionStatus.SUCCESS -> newsSectionState.list.getOrNull(page)?.let { viewModel.flowForSection(it.id ?: "", it.typePathApi, it.pathApi) }?.collectAsLazyPagingItems()
                        else -> null
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White)
                            .padding(bottom = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        if (newsList != null) {
                            // Refreshing tracks only this page's refresh load state, and pulling
                            // refreshes only this section's pages.
                            PullToRefreshContainer(
                                isRefreshing = newsList.loadState.refresh is LoadState.Loading,
                                onRefresh = { newsList.refresh() }
                            ) {
                                // Uses the modifier passed into NewsScreen rather than a fresh
                                // Modifier, so the caller's modifier applies to each page's list.
                                LazyColumn(
                                    modifier = modifier.fillMaxSize(),
                                    contentPadding = PaddingValues(top = 0.dp, start = 16.dp, end = 16.dp),
                                    verticalArrangement = Arrangement.spacedBy(10.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // Items are emitted only when the page's section has a
                                    // non-null id; indexAds = 5 puts ad slots at indices 1, 5, 10
                                    // and so on.
                                    newsSectionState.list.getOrNull(page)?.id?.let { sectionId ->
                                        displayNewsItems(
                                            newsList = newsList,
                                            indexAds = 5,
                                            adsFree = hasAdsFreeBenefit,
                                            context = context,
                                            onNewsSelected = { news ->
                                                BookmarkRepository.selectedNews = news
                                                appState.navigate(NavigationRoutesApp.NEWS_DETAIL)
                                            },
                                            sectionId = sectionId,
                                            showInterestBanner = showInterestBanner,
                                            onInterestClick = {
                                                val count = viewModel.newRclickInterest()
                                                analyticsViewModel.trackEvent(eventName = BANNER_INTEREST_CLICK, params = mapOf(
                                                    "click_number" to count.toString()
                                                ))
                                            }
                                        )
                                    }
                                }
                            }
                        } else {
                            ShimmerContainer()
                        }
                    }
                }
            }
            AppBottomSheet(
                showSheet   = showLoyaltySheet,
                illustrationRes = R.drawable.img_loyalty,
                title       = stringResource(R.string.loyalty_sheet_title),
                message     = stringResource(R.string.loyalty_sheet_message),
                primaryAction = BottomSheetAction("Lanjutkan", { })
            )
        },
        onRetry = {
            homeViewModel.loadTrendingTag()
            viewModel.fetchNewsSection()
        }
    )
}

/**
 * Lays out one section's feed: a refresh in progress shows six shimmer rows, a refresh error or an
 * empty result shows a single retry widget, otherwise articles (with ads and the banner where they
 * apply) followed by an append footer.
 */
internal fun LazyListScope.displayNewsItems(
    newsList: LazyPagingItems<NewsItem>,
    indexAds: Int,
    adsFree: Boolean?,
    context: Context,
    onNewsSelected: (NewsItem) -> Unit,
    sectionId: String,
    showInterestBanner: Boolean = false,
    onInterestClick: () -> Unit = {}
) {
    when (val refreshState = newsList.loadState.refresh) {
        is LoadState.Loading -> {
            // Also applies during pull-to-refresh, so the loaded articles are replaced by shimmer
            // rows until the refresh ends.
            shimmerNews(6)
            return
        }
        is LoadState.Error -> {
            item(key = "refresh-error", contentType = "refresh-error") {
                ErrorNewsState(newsList)
            }
            return
        }
        else -> Unit
    }

    // A finished refresh with zero items shows the same widget as a refresh error, whose retry
    // calls newsList.retry().
    if (newsList.itemCount == 0) {
        item(key = "empty", contentType = "empty") {
            ErrorNewsState(newsList)
        }
        return
    }

    // A non-positive interval becomes Int.MAX_VALUE, so i % safeIndexAds is zero only at 0, which
    // is excluded, leaving index 1 as the only ad slot.
    val safeIndexAds = if (indexAds <= 0) Int.MAX_VALUE else indexAds
    // Null (unknown) and true both turn ads off; only an explicit false shows them.
    val showAds = adsFree == false

    // hitung index InterestBanner (hanya untuk "semua", setelah artikel ke-5)
    val isAll = sectionId.equals("semua", ignoreCase = true)
    var interestBannerIndex = -1

    // The banner goes before the fifth index that is not an ad slot. With ads and indexAds = 5,
    // the slots are 1 and 5, so interestBannerIndex is 6. Without ads it is 4. If fewer than five
    // such indices are loaded, it stays -1.
    if (isAll && showInterestBanner) {
        var count = 0
        for (i in 0 until newsList.itemCount) {
            // Same rule as isAdIndex, written inline.
            val isAd = showAds && (i == 1 || (i != 0 && i % safeIndexAds == 0))
            if (!isAd) count++
            if (count == 5) { interestBannerIndex = i; break }
        }
    }

    // With -1, or any index past the loaded count, the else branch renders the list without a
    // banner.
    if (interestBannerIndex in 0 until newsList.itemCount) {
        // split items jadi 2 bagian: sebelum & sesudah banner
        items(
            count = interestBannerIndex,
            key = { index -> "${newsList.peek(index)?.id ?: -1}-$index" },
            contentType = { index ->
                val isAd = showAds && (index == 1 || (index != 0 && index % safeIndexAds == 0))
                if (isAd) "ad" else "article"
            }
        ) { index ->
            ItemRenderer(newsList, context, onNewsSelected, showAds, safeIndexAds, index)
        }

        // The key carries the index, so a changed banner position makes a new list item.
        item(key = "interest-banner-$interestBannerIndex", contentType = "interest-banner") {
            InterestBanner(onClick = onInterestClick)
        }

        // Covers indices from interestBannerIndex to the end; with the banner at 6, the first
        // block held 0–5 and this block starts at 6, so no item is skipped or repeated.
        items(
            count = newsList.itemCount - interestBannerIndex,
            key = { i -> val index = interestBannerIndex + i; "${newsList.peek(index)?.id ?: -1}-$index" },
            contentType = { i ->
                val index = interestBannerIndex + i
                val isAd = showAds && (index == 1 || (index != 0 && index % safeIndexAds == 0))
                if (isAd) "ad" else "article"
            }
        ) { i ->
            ItemRenderer(newsList, context, onNewsSelected, showAds, safeIndexAds, interestBannerIndex + i)
        }
    } else {
        // render normal tanpa banner
        items(
            count = newsList.itemCount,
            key = { index -> "${newsList.peek(index)?.id ?: -1}-$index" },
            contentType = { index ->
                val isAd = showAds && (index == 1 || (index != 0 && index % safeIndexAds == 0))
                if (isAd) "ad" else "article"
            }
        ) { index -> ItemRenderer(newsList, context, onNewsSelected, showAds, safeIndexAds, index) }
    }

    // The footer reflects the append state only; an append error offers retry, which re-attempts
    // the failed load.
    when (val appendState = newsList.loadState.append) {
        is LoadState.Loading -> item("append-loading", contentType = "append-loading") { AppendLoadingItem() }
        is LoadState.Error -> item("append-error", contentType = "append-error") {
            LoadMoreErrorItem(message = "Gagal memuat data", onRetry = { newsList.retry() })
        }
        else -> Unit
    }
}

/**
 * With ads on, index 1 is always a slot, then every nonzero multiple of indexAds; with indexAds =
 * 5 that is 1, 5, 10, 15, while 0 never is.
 */
private fun isAdIndex(showAds: Boolean, indexAds: Int, index: Int) =
    showAds && (index == 1 || (index != 0 && index % indexAds == 0))

// Renders the news card for the given paging index, after an ad at an ad slot; nothing while the item is not loaded
@Composable
private fun ItemRenderer(
    newsList: LazyPagingItems<NewsItem>,
    context: Context,
    onNewsSelected: (NewsItem) -> Unit,
    showAds: Boolean,
    safeIndexAds: Int,
    index: Int
) {
    // Indexing (unlike peek) asks Paging to load around this index. A not-yet-loaded placeholder
    // draws nothing. An ad slot still waits for its item and draws the ad above that item's card.
    val data = newsList[index] ?: return
    if (isAdIndex(showAds, safeIndexAds, index)) {
        // Index 1 uses the first zone unit; every later slot uses the second.
        val adUnit = if (index == 1) context.getString(R.string.GAM_ZONE_1_SECTION)
        else context.getString(R.string.GAM_ZONE_2_SECTION)
        GAMCustomSizeBanner(Modifier, adUnit, SizeGAM.BANNER)
    }
    // Keyed on the callback and item, so the lambda is rebuilt only when either changes; it
    // ignores the card's argument and always passes data.
    val onClick = remember(onNewsSelected, data) { { _: NewsItem -> onNewsSelected(data) } }
    NewsItemCard(data, Modifier, onClick)
}

// Placeholder rows shown while the news list is loading
internal fun LazyListScope.shimmerNews(count: Int = 0) {
    // The default count of 0 emits no rows; keys depend only on position, so a fixed count keeps
    // them stable across recompositions.
    items(
        count = count,
        key = { index -> "shimmer-$index" },
        contentType = { "shimmer" }
    ) {
        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .height(100.dp)
                .clip(RoundedCornerShape(8.dp))
        )
    }
}

/**
 * Serves both refresh errors and empty results, so both show the content-not-available text; retry
 * re-attempts the failed paging load.
 */
@Composable
fun ErrorNewsState(newsList: LazyPagingItems<NewsItem>) {
    EmptyStateWidget(
        image = rememberSafeAsyncImagePainter(R.drawable.not_available),
        title = stringResource(R.string.title_content_not_available),
        message = stringResource(R.string.message_content_not_available),
        onRetry = {
            newsList.retry()
        }
    )
}

/**
 * Placeholder shaped like the loaded screen: a tag row, a tab bar and six news rows. It is used
 * for the whole-screen LOADING status and for pager pages that have no paging list yet.
 */
@Composable
fun ShimmerContainer() {
    // Header shimmer (tag + tab bar)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Tag list shimmer
        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
                .height(32.dp)
                .clip(RoundedCornerShape(8.dp))
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Tab bar shimmer
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Four equal-width placeholders, since weight(1f) splits the row width evenly after
            // the 8 dp gaps.
            repeat(4) {
                ShimmerBox(
                    modifier = Modifier
                        .weight(1f)
                        .height(36.dp)
                        .clip(RoundedCornerShape(8.dp))
                )
            }
        }

        // Body shimmer
        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            // Six rows, matching the count displayNewsItems shows during a refresh.
            shimmerNews(6)
        }
    }
}
