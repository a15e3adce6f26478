/*
 * Groups into one immutable value the callbacks that consumers invoke for user actions, each
 * receiving only the plain values its signature lists, such as ids, text, an index or a list of
 * Media.
 */
package mobile.android.tribun.tribun_me.data.state

import mobile.android.tribun.tribun_me.data.response.feeds.Media
import mobile.android.tribun.tribun_me.utils.constant.FeedsStatsUser

/**
 * Every property except onNavigateToSearchByHashTag defaults to a no-op, so callers must supply
 * that one and may override any others by name; data-class equality compares the lambda objects,
 * so instances built with fresh lambdas are unequal.
 */
data class FeedsDetailEvent(
    val onRetryLoadInitialData : () -> Unit = {},
    val onLoadMoreComments : () -> Unit = {},
    val onNavigateToSearchByHashTag: (String) -> Unit,
    val onClickAction: (String, FeedsStatsUser) -> Unit = { _, _ -> },
    val onFollowClick: (String) -> Unit = {},
    val onImageClick: (Int, List<Media>) -> Unit = { _, _ -> },
    val onSeePeopleWhoLikesClick: (String) -> Unit = {},
    val onSeePeopleWhoRepostClick: (String) -> Unit = {},
    val onSeeTaggedPeople: (String) -> Unit = {},
    val onClickTagProfile: (String) -> Unit = {},
    val onClickEditPost: () -> Unit = {},
    val onLikedPost: (String) -> Unit = {},
    val onRePost: (String) -> Unit = {},
    val onLikedComment: (Int, Int?) -> Unit = { _, _ -> },
    val onAddComment: (String) -> Unit = {},
    val onTextComment: (String) -> Unit = {},
    val onChangeXidAndTagReply: (String, String) -> Unit = { _, _ -> },
    val onShareClick: () -> Unit = {},
    val onBackHome: () -> Unit = {}
)
