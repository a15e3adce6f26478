/*
 * Draws one entry of the feed list: the post card for the item at the given index with a grey
 * divider under it, and at certain positions a block of recommended figures with its own divider.
 * Every card callback is built from two action holders, feedsActionableAction and
 * feedsNavigationAction, either by passing their members directly or by wrapping them with the
 * item or post xid. The loading maps and recommendation result reach the child components as
 * provider functions, not as values, so the children read them when they need them. Each call
 * handles one index and keeps no state between calls.
 */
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

import mobile.android.tribun.tribun_me.base.Result
import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.data.response.feeds.RecommendationFigureItem
import mobile.android.tribun.tribun_me.screen.feeds.component.FeedsPostItem
import mobile.android.tribun.tribun_me.screen.feeds.component.RecommendationFigureComponent
import mobile.android.tribun.tribun_me.screen.feeds.model.FeedsActionableAction
import mobile.android.tribun.tribun_me.screen.feeds.model.FeedsNavigationAction
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty

/**
 * Takes the items to draw, the follow count that gates the recommendation block, and the list of
 * feeds whose size sets where that block appears.
 */
class ItemsIndexedItemContent(
    private val items: List<FeedItem>,
    private val userTotalFollowings: Int,
    private val feeds: List<FeedItem>,
    private val feedsActionableAction: FeedsActionableAction,
    private val feedsNavigationAction: FeedsNavigationAction,
    private val followUnfollowOwnerAndLoadingMapProvider: () -> Map<String, Boolean>,
    private val followUnfollowRecommendationFigureLoadingProvider: () -> Map<String, Boolean>,
    private val recommendationFiguresResultProvider: () -> Result<List<RecommendationFigureItem>?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // The index must be within items, because items[index] throws an out-of-bounds error
        // otherwise.
        val item = items[index]
        val post = item.post
        // postXid is the key for the remembered like, repost and comment handlers, so those
        // handlers are rebuilt only when the navigation action or this xid changes. The other
        // handlers are created again on every recomposition.
        val postXid = getValueOrEmpty(post?.xid)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The repost, profile and reposted-post lambdas read item.post?.xid or
            // item.post?.owner?.xid and fall back to an empty string when the post or owner is
            // null.
            FeedsPostItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                post = item,
                onFollowClick = feedsActionableAction.toggleFollow,
                onMediaClick = PreviewImageClick(
                    feedsNavigationAction,
                    item
                ),
                onLike = remember(
                    feedsNavigationAction,
                    postXid
                ) { LikeRepostLikeClick(feedsNavigationAction, postXid) },
                onRepost = remember(feedsNavigationAction, postXid) {
                    LikeRepostRepostClick(
                        feedsNavigationAction,
                        postXid
                    )
                },
                onComment = remember(
                    feedsNavigationAction,
                    postXid
                ) { LikeRepostTagClick(feedsNavigationAction, postXid) },
                onClickPostDetail = FeedsDetailClick(
                    feedsNavigationAction,
                    item
                ),
                onLikeClick = ToggleLikeClick(feedsActionableAction, item),
                onClickRepostedPost = { feedsNavigationAction.onNavigateToFeedsDetail(item.post?.xid.orEmpty()) },
                onRepostClick = { _: Boolean -> feedsActionableAction.toggleRepost(item.post?.xid.orEmpty()) },
                onNavigateToProfile = {
                    feedsNavigationAction.onNavigateToOtherProfile(item.post?.owner?.xid.orEmpty())
                },
                onClickUserName = MentionedProfileClick(
                    item,
                    feedsNavigationAction
                ),
                onClickTypeSearchResult = feedsNavigationAction.onNavigateToSearchByHashTag,
                false,
                followUnfollowOwnerAndLoadingMap = followUnfollowOwnerAndLoadingMapProvider,
                onSharePost = feedsActionableAction.onSharePostClick,
                onEdit = MoreActionClick(feedsActionableAction, item),
            )

            // This 8dp light-grey bar separates this post from whatever is drawn next in the list.
            Spacer(
                modifier = Modifier
                    .height(8.dp)
                    .fillMaxWidth()
                    .background(Color(0xFFE8E8E8))
            )
        }

        // Nothing extra shows when userTotalFollowings is 0. Otherwise the block follows index 2,
        // or follows the last item while feeds has fewer than 3 entries.
        if (userTotalFollowings > 0 && (index == 2 || (feeds.size < 3 && index == feeds.size - 1)))
            // Example: with five feeds the block appears only under index 2, and with two feeds
            // only under index 1. The index tested is the position in items, while the size check
            // uses feeds. This column is emitted in the same lazy item as the post, so it scrolls
            // together with that post.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Follow and unfollow taps on a figure go to the actionable holder, while profile
                // and see-more taps go to navigation.
                RecommendationFigureComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    followUnfollowRecommendationFigureLoadingProvider = followUnfollowRecommendationFigureLoadingProvider,
                    recommendationFiguresResultProvider = recommendationFiguresResultProvider,
                    goToProfile = feedsNavigationAction.onNavigateToOtherProfile,
                    onFollowUnFollowClick = feedsActionableAction.toggleFollowRecommendationFigure,
                    onSeeMoreFiguresClick = feedsNavigationAction.onNavigateToMorecommendationFigures
                )

                Spacer(
                    modifier = Modifier
                        .height(8.dp)
                        .fillMaxWidth()
                        .background(Color(0xFFE8E8E8))
                )
            }
    }
}
