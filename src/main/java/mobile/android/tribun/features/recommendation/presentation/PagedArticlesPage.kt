/*
 * Renders one pager page of recommended articles, chosen by the alias at that page and the
 * selected time filter. The view model builds a paging flow only while the page is within one page
 * of the current page. That flow is collected into lazy paging items. Whenever the nearness,
 * alias, filter or refresh tick changes, only the current page refreshes them. Bookmark and share
 * actions go to the bookmark, recommendation and loyalty view models, and pages further away show
 * an empty box.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.collectAsLazyPagingItems
import kotlin.math.abs
import mobile.android.tribun.features.bookmark.presentation.BookmarkViewModel
import mobile.android.tribun.features.loyalty.presentation.LoyaltyViewModel
import mobile.android.tribun.features.news.domain.model.ArticleInterest
import mobile.android.tribun.features.recommendation.domain.model.toNewsItem
import mobile.android.tribun.features.recommendation.presentation.constant.TimeFilter
import mobile.android.tribun.features.recommendation.presentation.constant.toApiParam

@Composable
fun PagerScope.PagedArticlesPage(
  page: Int,
  aliases: List<String>,
  pagerState: PagerState,
  onClick: (ArticleInterest) -> Unit,
  sharingIds: State<Set<Int>>,
  bookmarkedIds: State<Set<Int>>,
  adUnitIds: List<String>,
  selectedFilter: MutableState<TimeFilter?>,
  viewModel: RecommendationViewModel,
  refreshTick: MutableIntState,
  bookmarkViewModel: BookmarkViewModel,
  loyaltyViewModel: LoyaltyViewModel,
  hasAdsFreeBenefit: State<Boolean>,
) {
  // Pages past the end of the alias list fall back to "all", the same rule AliasLookup uses.
  val alias = aliases.getOrElse(page) { "all" }
  val filter = selectedFilter.value.toApiParam()
  // Only the current page and its direct neighbours load their articles.
  val shouldCollect = abs(page - pagerState.currentPage) <= 1
  // The remember keys are nearness, alias and filter. When the pager moves from page 3 to page 5,
  // page 3 is two pages away and its flow is dropped. A new flow is built once that page comes
  // near again.
  val pagedArticles = remember(shouldCollect, alias, filter) {
    if (shouldCollect) {
      viewModel.pagedArticles(
        alias = alias,
        filter = filter
      )
    } else null
  }
  // This is null for far pages, which then render only the empty box below.
  val items = pagedArticles?.collectAsLazyPagingItems()
  // Incrementing the refresh tick restarts this effect, so callers can force a reload. Only the
  // page currently shown refreshes, and its preloaded neighbours are left as they are.
  LaunchedEffect(shouldCollect, alias, filter, refreshTick.intValue) {
    if (shouldCollect && page == pagerState.currentPage) {
      items?.refresh()
    }
  }
  if (items != null) {
    val onBookmark = { item: ArticleInterest -> bookmarkViewModel.toggleNews(item.toNewsItem()) }
    val onShared = { item: ArticleInterest ->
      viewModel.share(item)
      loyaltyViewModel.onArticleShared(item.id)
    }
    // These lambdas are remembered per State object, so they keep their identity across
    // recompositions. They still read the latest set each time they are called.
    val isNewsShared = remember(sharingIds) { { id: Int -> id in sharingIds.value } }
    val isNewsBookmarked = remember(bookmarkedIds) { { id: Int -> id in bookmarkedIds.value } }
    RecommendationContent(
      items = items,
      onClick = onClick,
      onBookmarkToggle = onBookmark,
      onShare = onShared,
      isShareLoading = isNewsShared,
      isBookmarked = isNewsBookmarked,
      hasAdsFreeBenefit = hasAdsFreeBenefit.value,
      adsUnitIds = adUnitIds,
    )
  } else {
    Box(Modifier.fillMaxSize())
  }
}
