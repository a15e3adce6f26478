/*
 * Groups six feed item action callbacks into one immutable value.
 */
package mobile.android.tribun.tribun_me.screen.feeds.model

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.utils.constant.FeedsStatsUser

/**
 * Five callbacks take only a String, while onMoreActionClick receives the whole FeedItem plus a
 * FeedsStatsUser.
 */
data class FeedsActionableAction(
    val toggleFollow: (String) -> Unit,
    val toggleFollowRecommendationFigure: (String) -> Unit,
    val toggleLike: (String) -> Unit,
    val toggleRepost: (String) -> Unit,
    val onSharePostClick: (String) -> Unit,
    val onMoreActionClick: (FeedItem, FeedsStatsUser) -> Unit,
)
