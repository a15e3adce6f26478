/*
 * Builds the feed screen's lazy list by adding entries to a LazyListScope in a fixed order: an
 * optional post-input row, then, for a user with no followings, a recommendation block and a
 * divider, then one row per feed item. The class is itself a function of LazyListScope, so an
 * instance can be passed wherever a lazy list content lambda is expected. Loading maps and the
 * recommendation result are handed on as provider lambdas rather than values, so the child items
 * call them themselves instead of this class capturing them once.
 */
package mobile.android.tribun.tribun_me.screen.feeds

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import mobile.android.tribun.tribun_me.base.Result
import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.data.response.feeds.RecommendationFigureItem
import mobile.android.tribun.tribun_me.screen.feeds.model.FeedsActionableAction
import mobile.android.tribun.tribun_me.screen.feeds.model.FeedsNavigationAction
import mobile.android.tribun.tribun_me.screen.feeds.model.TribunMeUserInfo

internal class TribunMeFeedsLazyContent(
    private val userInfo: TribunMeUserInfo,
    private val userTotalFollowings: Int,
    private val feeds: List<FeedItem>,
    private val feedsNavigationAction: FeedsNavigationAction,
    private val feedsActionableAction: FeedsActionableAction,
    private val followUnfollowRecommendationFigureLoadingProvider: () -> Map<String, Boolean>,
    private val recommendationFiguresResultProvider: () -> Result<List<RecommendationFigureItem>?>,
    private val followUnfollowOwnerAndLoadingMapProvider: () -> Map<String, Boolean>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // The input row needs both verified and active, unless hasKolBenefit is set. For example,
        // a verified but inactive user without the benefit gets no input row.
        if ((userInfo.isVerified && userInfo.isActive) || userInfo.hasKolBenefit) {
            lazyListScope.item {
                TribunMePostInputItem(
                    userInfo = userInfo,
                    feedsNavigationAction = feedsNavigationAction
                )(this)
            }
            // With zero followings the recommendation block comes straight after the input, so the
            // spacer is added only when the user follows someone.
            if (userTotalFollowings != 0) {
                lazyListScope.item(content = `ComposableSingletons$TribunMeFeedsContentKt`.spacerItem)
            }
        }
        // Only an exact zero count adds the recommendation block and its closing divider ahead of
        // the feed rows. Any other value, including a negative one, skips them.
        if (userTotalFollowings == 0) {
            lazyListScope.item {
                RecommendationFiguresItem(
                    feedsNavigationAction = feedsNavigationAction,
                    feedsActionableAction = feedsActionableAction,
                    followUnfollowRecommendationFigureLoadingProvider = followUnfollowRecommendationFigureLoadingProvider,
                    recommendationFiguresResultProvider = recommendationFiguresResultProvider
                )(this)
            }
            lazyListScope.item(content = `ComposableSingletons$TribunMeFeedsContentKt`.dividerItem)
        }
        // One content object is built per invoke and shared by every feed row. It gets the whole
        // list and the following count, so each row is drawn from its index alone.
        val itemContent = ItemsIndexedItemContent(
                items = feeds,
                userTotalFollowings = userTotalFollowings,
                feeds = feeds,
                feedsActionableAction = feedsActionableAction,
                feedsNavigationAction = feedsNavigationAction,
                followUnfollowOwnerAndLoadingMapProvider = followUnfollowOwnerAndLoadingMapProvider,
                followUnfollowRecommendationFigureLoadingProvider = followUnfollowRecommendationFigureLoadingProvider,
                recommendationFiguresResultProvider = recommendationFiguresResultProvider
            )
        // No key is given, so rows are identified by position. Each row passes only its index to
        // itemContent and ignores the item argument.
        lazyListScope.itemsIndexed(items = feeds) { index, _ -> itemContent(this, index) }
    }
}
