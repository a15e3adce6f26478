/*
 * Groups nine navigation callbacks into one immutable data class value, so they can be handed
 * around together.
 */
package mobile.android.tribun.tribun_me.screen.feeds.model

import mobile.android.tribun.tribun_me.data.response.feeds.Media
import mobile.android.tribun.tribun_me.screen.user.model.TabOption

/**
 * The two parameterless callbacks need no argument; the others take a String, a String with a
 * TabOption, or an Int with a Media list.
 */
data class FeedsNavigationAction(
    val onNavigateToSelfProfile: () -> Unit,
    val onNavigateToOtherProfile: (String) -> Unit,
    val onNavigateToSearch: (String) -> Unit,
    val onNavigateToSearchByHashTag: (String) -> Unit,
    val onNavigateToCreatePost: () -> Unit,
    val onNavigateToMorecommendationFigures: () -> Unit,
    val onNavigateToLikeRepost: (String, TabOption) -> Unit,
    val onNavigateToPreviewImage: (Int, List<Media>) -> Unit,
    val onNavigateToFeedsDetail: (String) -> Unit,
)
