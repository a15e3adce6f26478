/*
 * Builds the recommendation feed screen: a tabbed pager of article sections, a time filter picked
 * from a bottom sheet, and a paged article list with pull-to-refresh and ad rows mixed in.
 * RecommendationScreen gathers state from several view models. It turns the loaded sections into
 * tab titles and aliases, and forwards the visible page's alias and the chosen filter to
 * RecommendationViewModel. FilterContent is the sheet body that reports a picked or cleared
 * TimeFilter back to the screen. RecommendationContent renders one LazyPagingItems stream, chooses
 * shimmer, error or list from its refresh state, and maps list positions to article indexes around
 * the ads.
 */
package mobile.android.tribun.features.recommendation.presentation

import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.bookmark.presentation.event.BookmarkEffect
import mobile.android.tribun.features.bookmark.presentation.BookmarkViewModel
import mobile.android.tribun.features.loyalty.presentation.LoyaltyViewModel
import mobile.android.tribun.features.news.domain.model.ArticleInterest
import mobile.android.tribun.features.recommendation.presentation.components.FilterPill
import mobile.android.tribun.features.recommendation.presentation.components.RecommendationShimmer
import mobile.android.tribun.features.recommendation.presentation.components.TribunInterestItem
import mobile.android.tribun.features.recommendation.presentation.constant.TimeFilter
import mobile.android.tribun.features.recommendation.presentation.constant.TimeFilterSaver as timeFilterSaver
import mobile.android.tribun.features.recommendation.presentation.constant.toApiParam
import mobile.android.tribun.services.ConnectivityAwareContainer
import mobile.android.tribun.shared.ui.components.AdsBanner
import mobile.android.tribun.shared.ui.components.AppendErrorItem
import mobile.android.tribun.shared.ui.components.AppendLoadingIndicator
import mobile.android.tribun.shared.ui.components.EmptyStateWidget
import mobile.android.tribun.shared.ui.theme.DividerSpacing
import mobile.android.tribun.shared.ui.theme.BlackSubtitle as blackSubtitle
import mobile.android.tribun.shared.ui.theme.BlueSecondTribun as blueSecondTribun
import mobile.android.tribun.shared.ui.theme.colorPageDevide
import mobile.android.tribun.shared.ui.theme.interFont
import mobile.android.tribun.shared.ui.theme.TribunPrimary as tribunPrimary
import mobile.android.tribun.shared.ui.theme.TribunRedOld as tribunRedOld
import mobile.android.tribun.viewmodels.AnalyticsViewModel
import mobile.android.tribun.viewmodels.UserMeViewModel

/**
 * Screen-level state owner. The filter choice, sheet visibility and list counter live here in
 * saveable state, while sections, share ids, bookmark ids and the ad-free flag come from view
 * models. Everything is handed down to RecommendationPagerContent, FilterPill and the filter
 * sheet.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun RecommendationScreen(
    appState: DorvanoAppState,
    onBack: () -> Unit,
    onMore: () -> Unit,
    onClick: (ArticleInterest) -> Unit,
    viewModel: RecommendationViewModel = hiltViewModel(),
    bookmarkViewModel: BookmarkViewModel = hiltViewModel(),
    userMeViewModel: UserMeViewModel = hiltViewModel(),
    analyticsViewModel: AnalyticsViewModel = hiltViewModel(),
    loyaltyViewModel: LoyaltyViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Pinned behaviour keeps the top bar in place. Its nestedScrollConnection is attached to the
    // Scaffold below so scrolling in the content still reaches it.
    val topAppBarScrollState = TopAppBarDefaults.pinnedScrollBehavior()

    // Remembered so the same Brush is reused across recompositions. The Scaffold is transparent,
    // so this gradient shows behind the content.
    val backgroundGradient = remember {
        Brush.verticalGradient(
            colors = listOf(
                tribunPrimary,
                Color(0xFF9654A0),
            ),
        )
    }
    var showSheet by rememberSaveable { mutableStateOf(false) }
    // Null means no time filter. The custom saver lets the selected TimeFilter survive
    // configuration changes and recreation through saved instance state.
    var currentFilter by rememberSaveable(stateSaver = timeFilterSaver) { mutableStateOf<TimeFilter?>(null) }
    // Skipping the partially expanded state makes the filter sheet open fully in one step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val sharingNewsIds by viewModel.sharingIds.collectAsStateWithLifecycle()
    val bookmarkedNewsIds by bookmarkViewModel.bookmarkedNewsIds.collectAsStateWithLifecycle()
    // Starts as false, so the user is treated as lacking the ad-free benefit until the flow emits.
    val hasAdsFreeBenefit by userMeViewModel.hasAdsFreeBenefit.collectAsState(initial = false)
    // Both ad zone unit ids are read from string resources. adsEnabled in RecommendationContent is
    // false whenever the list it receives is empty.
    val adsUnitIds = listOf(
        stringResource(R.string.GAM_ZONE_1_SECTION),
        stringResource(R.string.GAM_ZONE_2_SECTION),
    )

    // Runs on first composition and on every filter change, including a reset to null, so the view
    // model receives the current filter's API parameter each time it changes.
    LaunchedEffect(currentFilter) {
        viewModel.setFilter(filter = currentFilter.toApiParam())
    }

    val tabsState by viewModel.sections.collectAsStateWithLifecycle()
    // An empty section list is reported as loading. Meanwhile the pager still has the single
    // "Semua" page.
    val isTabsLoading = tabsState.isEmpty()

    // "Semua" and "all" are prepended, so page 0 is the unsectioned feed and page n maps to
    // section n-1. For example, three sections give four titles and four aliases.
    val titles = remember(tabsState) { listOf("Semua") + tabsState.map { it.title } }
    val aliases = remember(tabsState) { listOf("all") + tabsState.map { it.alias } }

    // aliases always holds at least "all", so the page count equals aliases.size. maxOf keeps the
    // count at one or more regardless.
    val pagerState = rememberPagerState(initialPage = 0) { maxOf(1, aliases.size) }
    // Counter passed down to RecommendationPagerContent. It is incremented after an interest
    // update and after a filter reset, and it is saved so its value survives recreation.
    var listNonce by rememberSaveable { mutableIntStateOf(0) }

    // When sections reload with fewer entries, the current page may point past the end. For
    // example, page 5 with four aliases (last index 3) jumps back to page 0.
    LaunchedEffect(aliases) {
        val lastIndex = (aliases.size - 1).coerceAtLeast(0)
        if (pagerState.currentPage > lastIndex) {
            pagerState.scrollToPage(0)
        }
    }

    // Keyed on aliases, so the collector restarts when sections change. snapshotFlow emits the
    // current page first, so the alias for the visible page is sent again even if the page number
    // stayed the same.
    LaunchedEffect(pagerState, aliases) {
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .collect { page ->
                val alias = aliases.getOrNull(page) ?: "all"
                // A page with no matching alias falls back to "all" through getOrNull above, so
                // setAlias never receives an out-of-range lookup.
                viewModel.setAlias(alias)
            }
    }

    // Watches the current back stack entry's saved state for an "interest_updated" flag, and only
    // true values act. If there is no current entry, the effect ends without listening.
    LaunchedEffect(Unit) {
        val entry = appState.navController.currentBackStackEntry ?: return@LaunchedEffect
        entry.savedStateHandle.getStateFlow("interest_updated", false)
            .collect { updated ->
                if (!updated) return@collect

                // The cache is cleared and listNonce changes before the flag is written back to
                // false. This way one true value is handled once, and a later true write triggers
                // again.
                viewModel.clearPagerCache()
                listNonce++
                entry.savedStateHandle["interest_updated"] = false
            }
    }

    // Each LaunchedEffect(Unit) collector starts once for this composition. collectLatest cancels
    // an unfinished handler when a newer value arrives.
    LaunchedEffect(Unit) {
        viewModel.effect.collectLatest(recommendationEffect(context))
    }

    LaunchedEffect(Unit) {
        bookmarkViewModel.effect.collectLatest(bookmarkEffect(appState))
    }

    LaunchedEffect(Unit) {
        loyaltyViewModel.rewardEvent.collectLatest(rewardEffect(context, appState))
    }

    LaunchedEffect(Unit) {
        // Logged once per entry into composition, not on each recomposition.
        analyticsViewModel.trackScreen("RecommendationScreen", "RecommendationScreen")
    }

    ConnectivityAwareContainer(
        {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(brush = backgroundGradient)
            ) {
                // Only the bottom and horizontal safe-drawing insets go to the Scaffold content.
                // The top inset is left out of contentWindowInsets.
                val edgePadding = WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom + WindowInsetsSides.Horizontal)
                Scaffold(
                    modifier = Modifier.nestedScroll(topAppBarScrollState.nestedScrollConnection),
                    topBar = {
                        RecommendationTopBar(
                            scrollBehavior = topAppBarScrollState,
                            onBack = onBack,
                            analyticsViewModel = analyticsViewModel,
                            onMore = {
                                onMore()
                            }
                        )
                    },
                    containerColor = Color.Transparent,
                    contentWindowInsets = edgePadding,
                ) { innerPadding ->
                    RecommendationPagerContent(
                        innerPadding = innerPadding,
                        isTabsLoading = isTabsLoading,
                        titles = titles,
                        pagerState = pagerState,
                        appState = appState,
                        aliases = aliases,
                        onClick = onClick,
                        sharingNewsIds = sharingNewsIds,
                        bookmarkedNewsIds = bookmarkedNewsIds,
                        adsUnitIds = adsUnitIds,
                        currentFilter = currentFilter,
                        viewModel = viewModel,
                        listNonce = listNonce,
                        bookmarkViewModel = bookmarkViewModel,
                        loyaltyViewModel = loyaltyViewModel,
                        hasAdsFreeBenefit = hasAdsFreeBenefit
                    )
                }

                // Drawn after the Scaffold inside the Box, so it floats above the list. count is 1
                // while a filter is active and null otherwise.
                FilterPill(
                    onClick = { showSheet = true },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 16.dp, vertical = 16.dp)
                        .navigationBarsPadding(),
                    count = if (currentFilter != null) 1 else null,
                )

                // The sheet is composed only while showSheet is true. Any dismiss request, such as
                // a swipe down or a tap outside, clears the flag.
                if (showSheet) {
                    ModalBottomSheet(
                        onDismissRequest = { showSheet = false },
                        sheetState = sheetState,
                        containerColor = Color.White,
                        dragHandle = { BottomSheetDefaults.DragHandle() }
                    ) {
                        // Reset clears the filter and bumps listNonce, leaving the setFilter call
                        // to the effect keyed on currentFilter. Selecting calls setFilter right
                        // away, and that effect then runs again with the same value.
                        FilterContent(
                            selectedFilter = currentFilter,
                            onReset = {
                                currentFilter = null
                                listNonce++
                                showSheet = false
                            },
                            onSelect = { selected ->
                                currentFilter = selected
                                viewModel.setFilter(filter = selected.toApiParam())
                                showSheet = false
                            },
                        )
                    }
                }
            }
        },
        onRetry = {},
    )
}

/**
 * Stateless sheet body with one row per TimeFilter entry in declaration order; the row equal to
 * selectedFilter shows as checked. Reset is enabled only while a filter is selected, so it cannot
 * fire when nothing is set.
 */
@Composable
internal fun FilterContent(
    selectedFilter: TimeFilter?,
    onReset: () -> Unit,
    onSelect: (TimeFilter) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Waktu",
                style = MaterialTheme.typography.titleMedium.copy(
                    fontFamily = interFont,
                    fontWeight = FontWeight.W700,
                    fontSize = 16.sp,
                ),
                color = blueSecondTribun,
                modifier = Modifier
                    .weight(1f)
                    .semantics {
                        // Marked as a heading so screen readers announce the section title as one.
                        contentDescription = "Waktu"
                        heading()
                    },
            )
            TextButton(
                onClick = onReset,
                enabled = selectedFilter != null,
                colors = ButtonDefaults.textButtonColors(contentColor = tribunRedOld),
            ) { Text(text = "Reset") }
        }
        Spacer(Modifier.height(4.dp))
        // Each whole row is clickable with a radio role and a 48dp minimum height. Clipping before
        // clickable keeps the press ripple inside the rounded corners.
        TimeFilter.entries.forEach { filter ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable(role = Role.RadioButton) { onSelect(filter) }
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The button's own click also calls onSelect, so tapping either the circle or the
                // row picks the same filter.
                RadioButton(
                    selected = filter == selectedFilter,
                    onClick = { onSelect(filter) },
                )
                Text(
                    text = filter.label,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = interFont,
                    ),
                    color = blackSubtitle,
                )
            }
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Renders one paging stream. The refresh state picks shimmer, error widget or list. In list mode
 * with ads enabled, every fourth row (positions 3, 7, 11, …) is an ad, and each article row's
 * index is shifted back by the number of ads before it.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
internal fun RecommendationContent(
    modifier: Modifier = Modifier,
    items: LazyPagingItems<ArticleInterest>,
    onClick: (ArticleInterest) -> Unit,
    onBookmarkToggle: (ArticleInterest) -> Unit,
    onShare: (ArticleInterest) -> Unit,
    isShareLoading: (Int) -> Boolean,
    isBookmarked: (Int) -> Boolean,
    hasAdsFreeBenefit: Boolean,
    adsUnitIds: List<String>,
) {
    val listState = rememberLazyListState()
    val refreshState = items.loadState.refresh
    // True only between a user's pull and the end of that refresh. The pull indicator therefore
    // spins for pulls and not for the first load, which shows the shimmer instead.
    var isUserRefresh by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(refreshState) {
        // Once a user-started refresh leaves Loading, whether it succeeded or failed, the pull
        // flag is cleared so the indicator hides.
        if (isUserRefresh && refreshState !is LoadState.Loading) isUserRefresh = false
    }
    val pullRefreshState = rememberPullRefreshState(refreshing = isUserRefresh, onRefresh = {
        isUserRefresh = true
        items.refresh()
    })
    // Ads run only when the user lacks the ad-free benefit and at least one ad unit id exists. The
    // value is recomputed only when either input changes.
    val adsEnabled by remember(hasAdsFreeBenefit, adsUnitIds) {
        mutableStateOf(!hasAdsFreeBenefit && adsUnitIds.isNotEmpty())
    }

    // One ad after every three articles, but never as the last row
    val totalCount = remember(adsEnabled, items.itemCount) {
        // The ad count is itemCount / 3, minus one when the count is an exact multiple of three.
        // So 7 articles give 2 ads and 9 rows (ads at 3 and 7), 6 articles give 1 ad and 7 rows
        // rather than 8 rows ending in an ad, and 0 articles give 0.
        val ads = if (adsEnabled) items.itemCount / 3 - if (items.itemCount > 0 && items.itemCount % 3 == 0) 1 else 0 else 0
        items.itemCount + ads
    }

    Box(modifier = modifier
        .fillMaxSize()
        .pullRefresh(pullRefreshState)) {
        // The refresh state decides the whole body, so during any refresh, user pulls included,
        // the list is replaced by the shimmer.
        when (refreshState) {
            is LoadState.Loading -> RecommendationShimmer(modifier = modifier)
            is LoadState.Error -> EmptyStateWidget(
                modifier = modifier.fillMaxSize(),
                image = painterResource(R.drawable.no_news),
                title = stringResource(R.string.title_something_went_wrong),
                message = stringResource(R.string.message_something_went_wrong)
            )

            else -> {
                // Rows come in blocks of four, three articles then one ad, so a row is an ad when
                // its position modulo four is 3.
                val blockSize = 4
                LazyColumn(
                    modifier = modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(bottom = 16.dp),
                ) {
                    if (totalCount > 0) {
                        // Ad rows get "ad-<position>" keys, and article rows use the article id
                        // mapped as idx - idx / 4 (position 5 is article 4). A row whose item is
                        // still a null placeholder uses its position as key. contentType 1 for ads
                        // and 0 for articles lets the list reuse only matching row layouts.
                        items(
                            count = totalCount,
                            key = { idx ->
                                if (adsEnabled && idx > 0 && idx % blockSize == blockSize - 1) "ad-$idx"
                                else items[if (adsEnabled) idx - (idx / blockSize) else idx]?.id ?: idx
                            },
                            contentType = { idx -> if (adsEnabled && idx > 0 && idx % blockSize == blockSize - 1) 1 else 0 },
                        ) { index ->
                            if (adsEnabled && index > 0 && index % blockSize == blockSize - 1) {
                                Column(modifier = Modifier.fillMaxWidth()) {
                                    AdsBanner(modifier = Modifier.fillMaxWidth(), adUnitIds = adsUnitIds, enabled = true)
                                    Spacer(Modifier.height(DividerSpacing.height))
                                    HorizontalDivider(color = colorPageDevide)
                                }
                            } else {
                                val dataIndex = if (adsEnabled) {
                                    // Same mapping as the key: the ads before this row number
                                    // index / 4. With 7 articles, position 8 gives 8 - 2 = 6. Both
                                    // steps are clamped to the last article index, and an empty
                                    // list clamps to 0.
                                    val adsBefore = if (index > 0) (index / blockSize).coerceAtMost((items.itemCount - 1).coerceAtLeast(0)) else 0
                                    (index - adsBefore).coerceIn(0, (items.itemCount - 1).coerceAtLeast(0))
                                } else {
                                    index
                                }
                                // Reading items[dataIndex] also notifies Paging of the access so
                                // it can load further pages. A null placeholder renders nothing
                                // for this row.
                                val item = items[dataIndex] ?: return@items
                                // Share and bookmark flags are looked up by article id through the
                                // callbacks. The click lambda ignores its first argument and
                                // forwards the model.
                                TribunInterestItem(
                                    model = item,
                                    onBookmarkToggle = onBookmarkToggle,
                                    onShare = onShare,
                                    isShareLoading = isShareLoading(item.id),
                                    isBookmarked = isBookmarked(item.id),
                                    onClick = { _, model -> model.let(onClick) },
                                )
                            }
                        }
                    }

                    // Footer row for the append state: a spinner while the next page loads, an
                    // error item given the whole paging stream while loading fails, and nothing
                    // otherwise.
                    when (items.loadState.append) {
                        is LoadState.Loading -> {
                            item(key = "append-loading") {
                                AppendLoadingIndicator()
                            }
                        }

                        is LoadState.Error -> {
                            item(key = "append-error") {
                                AppendErrorItem(items)
                            }
                        }

                        else -> {}
                    }
                }
            }
        }

        // Drawn last, so it sits over the list at the top centre. It shows as refreshing only
        // during user-started refreshes.
        PullRefreshIndicator(
            refreshing = isUserRefresh, state = pullRefreshState, modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}
