/*
 * Builds the feeds screen as a Scaffold: a disabled search bar on top that navigates when tapped,
 * an optional scroll-driven floating button, and a pull-to-refresh Box around the paged feed list.
 * The caller owns one LazyListState, and it drives three things: button visibility, pagination and
 * the LazyColumn itself. The provider lambdas pass straight through to the lazy content, so their
 * values are read inside that content rather than at this call.
 */
package mobile.android.tribun.tribun_me.screen.feeds

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import mobile.android.tribun.tribun_me.base.Result
import mobile.android.tribun.tribun_me.components.TribunMeSearchComponent
import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.data.response.feeds.RecommendationFigureItem
import mobile.android.tribun.tribun_me.screen.feeds.model.FeedsActionableAction
import mobile.android.tribun.tribun_me.screen.feeds.model.FeedsNavigationAction
import mobile.android.tribun.tribun_me.screen.feeds.model.TribunMeUserInfo
import mobile.android.tribun.tribun_me.utils.pagination.PaginationLazyList
import mobile.android.tribun.tribun_me.utils.pagination.PaginationState

/**
 * Holds no state beyond the derived FAB flag; scrolling, refresh and paging state all come from
 * the parameters.
 */
@Composable
fun TribunMeFeedsContent(
    modifier: Modifier = Modifier,
    feeds: List<FeedItem>,
    userInfo: TribunMeUserInfo,
    listState: LazyListState,
    pullRefreshState: PullRefreshState,
    isRefreshing: Boolean,
    userTotalFollowings: Int,
    recommendationFiguresResultProvider: () -> Result<List<RecommendationFigureItem>>,
    followUnfollowRecommendationFigureLoadingProvider: () -> Map<String, Boolean>,
    paginationStateProvider: () -> PaginationState,
    feedsNavigationAction: FeedsNavigationAction,
    feedsActionableAction: FeedsActionableAction,
    followUnfollowOwnerAndLoadingMapProvider: () -> Map<String, Boolean>,
    loadMoreData: () -> Unit
) {
    // The FAB is shown once the list has scrolled past its first item
    val isFabVisible by remember {
        // derivedStateOf only reports a change when the boolean flips, so scrolling through
        // indexes 3, 7 and 12 causes no recomposition, but returning to index 0 makes it false.
        derivedStateOf { listState.firstVisibleItemIndex != 0 }
    }

    // The content lambda must apply contentPadding so the list does not sit under the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            TribunMeSearchComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clickable {
                        // The search bar is built with enabled false, so this clickable modifier
                        // is its only tap handling; the returned lambda is invoked at once.
                        SearchNavigationClick(feedsNavigationAction)()
                    },
                enabled = false,
            )
        },
        floatingActionButton = {
            if ((userInfo.isVerified && userInfo.isActive) || userInfo.hasKolBenefit) {
                // Reached only when the user is both verified and active, or hasKolBenefit is
                // true; for example, verified but inactive without the benefit gets no button.
                // Enter and exit both offset by the full height, so the button slides up from just
                // below its slot and back down.
                AnimatedVisibility(
                    visible = isFabVisible,
                    enter = fadeIn() +
                            slideInVertically(
                                initialOffsetY = { fullHeight -> fullHeight }
                            ),
                    exit = fadeOut() +
                            slideOutVertically(
                                targetOffsetY = { fullHeight -> fullHeight }
                            )
                ) { FeedsFloatingActionButtonSlot(feedsNavigationAction)(this) }
            }
        },
        containerColor = Color.White
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .background(Color.White)
                .pullRefresh(
                    state = pullRefreshState
                )
        ) {
            // Shares listState with the LazyColumn below, so paging follows the same scroll
            // position; the pagination state is read here, at each recomposition of the Box.
            PaginationLazyList(
                paginationStateProvider(),
                listState,
                5,
                loadMoreData
            )
            // The Box's pullRefresh modifier receives this list's nested scroll, so pulling down
            // at the top drives pullRefreshState.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = listState
            ) {
                // The returned builder runs with this LazyListScope as its receiver and emits all
                // the feed items.
                TribunMeFeedsLazyContent(
                    userInfo,
                    userTotalFollowings,
                    feeds,
                    feedsNavigationAction,
                    feedsActionableAction,
                    followUnfollowRecommendationFigureLoadingProvider,
                    recommendationFiguresResultProvider,
                    followUnfollowOwnerAndLoadingMapProvider
                )(this)
            }

            // Declared last so it draws above the list; isRefreshing comes from the caller,
            // separately from the pull state.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}
