/*
 * Groups the profile screen's interaction callbacks for likes, reposts, follows, edit-or-delete,
 * sharing and loading more feeds into one data-class value passed as a single parameter.
 */
package mobile.android.tribun.tribun_me.screen.profile.model

import mobile.android.tribun.tribun_me.data.response.feeds.Post

data class TribunMeProfileInteractions(
    val onToggleLikePostClick: (String) -> Unit,
    val onToggleRepostClick: (String) -> Unit,
    val onFollowUserByProfileClick: () -> Unit,
    val onFollowUserByPostClick: (String) -> Unit,
    val onEditOrDeleteClick: (Post?) -> Unit,
    val onSharePostClick: (String) -> Unit,
    val loadMoreFeeds: () -> Unit
)
