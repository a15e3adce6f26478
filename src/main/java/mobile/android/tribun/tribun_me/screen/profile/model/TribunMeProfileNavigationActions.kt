/*
 * Collects the profile screen's navigation callbacks in one data class so they travel as a single
 * value.
 */
package mobile.android.tribun.tribun_me.screen.profile.model

import mobile.android.tribun.tribun_me.data.response.feeds.Media
import mobile.android.tribun.tribun_me.screen.user.model.TabOption

/**
 * goToFollowingFollowers receives the tab to open, and goToLikeRepostComment pairs a String with a
 * TabOption from the user model package.
 */
data class TribunMeProfileNavigationActions(
    val onBackClick: () -> Unit,
    val onMediaClick: (Int,  List<Media>) -> Unit,
    val onNextProfileClick: (String) -> Unit,
    val goToFollowingFollowers: (FollowersFollowingTabOption) -> Unit,
    val goToPost: (String, String,String) -> Unit,
    val goToSearchByHasTag: (String) -> Unit,
    val goToFeedsDetail: (String) -> Unit,
    val goToLikeRepostComment: (String,TabOption) -> Unit
)
