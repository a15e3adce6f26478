package mobile.android.tribun.tribun_me.screen.feeds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.screen.feeds.component.FeedsPostItem
import mobile.android.tribun.tribun_me.screen.feeds.component.RecommendationFigureComponent
import mobile.android.tribun.tribun_me.screen.feeds.model.FeedsActionableAction
import mobile.android.tribun.tribun_me.screen.feeds.model.FeedsNavigationAction
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty

/**
 * Renders one lazy row: the post with a separator, then possibly the recommendation block. Only
 * items is indexed; feeds is read only for its size.
 */
class ItemsIndexedItemContent(
    private val items: List<FeedItem>,
    private val userTotalFollowings: Int,
    private val feeds: List<FeedItem>,
    private val feedsActionableAction: FeedsActionableAction,
    private val feedsNavigationAction: FeedsNavigationAction,
    private val followUnfollowOwnerAndLoadingMapProvider: () -> Unit,
    private val followUnfollowRecommendationFigureLoadingProvider: () -> Unit,
    private val recommendationFiguresResultProvider: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // Throws IndexOutOfBoundsException if index is outside items.
        val item = items[index]
        val post = item.post
        // Used as a remember key, so the three remembered mention and hide handlers are rebuilt
        // only when feedsNavigationAction or this xid changes.
        val postXid = getValueOrEmpty(post?.xid)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The other handlers here are created anew on every recomposition. A null post, xid or
            // owner passes an empty string to the inline navigation and repost callbacks.
            FeedsPostItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                feedsItem = item,
                onToggleFollowClick = feedsActionableAction.toggleFollow,
                onFeedImageClick = FeedsIndexNavigationHandler(
                    feedsNavigationAction,
                    item
                ),
                onShowMoreMentionsClick = remember(
                    feedsNavigationAction,
                    postXid
                ) { NavigationValueHandler1(feedsNavigationAction, postXid) },
                onHidePostClick = remember(feedsNavigationAction, postXid) {
                    NavigationValueHandler2(
                        feedsNavigationAction,
                        postXid
                    )
                },
                onHideAllPostFromUserClick = remember(
                    feedsNavigationAction,
                    postXid
                ) { NavigationValueHandler3(feedsNavigationAction, postXid) },
                onReportThisPostClick = NavigationItemHandler(
                    feedsNavigationAction,
                    item
                ),
                onToggleLikePostClick = ActionableItemHandler(feedsActionableAction, item),
                onPostClick = { feedsNavigationAction.onNavigateToFeedsDetail(item.post?.xid.orEmpty()) },
                onToggleRepostWithQuoteClick = { _: Boolean -> feedsActionableAction.toggleRepost(item.post?.xid.orEmpty()) },
                onOpenOtherProfileClick = {
                    feedsNavigationAction.onNavigateToOtherProfile(item.post?.owner?.xid.orEmpty())
                },
                onDeletePostClick = ItemNavigationHandler(
                    item,
                    feedsNavigationAction
                ),
                onMentionClick = feedsNavigationAction.onNavigateToSearchByHashTag,
                false,
                followUnfollowUserLoadingMap = followUnfollowOwnerAndLoadingMapProvider,
                onSharePostPairClick = feedsActionableAction.onSharePostClick,
                onToggleUpvotePostClick = ActionableItemPairHandler(feedsActionableAction, item),
            )

            // An 8 dp full-width band separates this post from what follows.
            Spacer(
                modifier = Modifier
                    .height(8.dp)
                    .fillMaxWidth()
                    .background(Color(0xFFE8E8E8))
            )
        }

        // Nothing extra shows when userTotalFollowings is 0. Otherwise the block follows index 2,
        // or follows every item while feeds has fewer than 3 entries.
        if (userTotalFollowings > 0 && (index == 2 || feeds.size < 3))
            // Emitted inside the same lazy item, so it scrolls together with the post above.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                RecommendationFigureComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    followUnfollowRecommendationFigureLoadingMap = followUnfollowRecommendationFigureLoadingProvider,
                    recommendationFiguresResult = recommendationFiguresResultProvider,
                    onOpenRecommendationFigurePageClick = feedsNavigationAction.onNavigateToOtherProfile,
                    onToggleRecommendationFigureFollowClick = feedsActionableAction.toggleFollowRecommendationFigure,
                    onMoreRecommendationFiguresClick = feedsNavigationAction.onNavigateToMorecommendationFigures
                )

                // Same separator as under each post, closing the recommendation block.
                Spacer(
                    modifier = Modifier
                        .height(8.dp)
                        .fillMaxWidth()
                        .background(Color(0xFFE8E8E8))
                )
            }
    }
}
