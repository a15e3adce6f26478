/*
 * Immutable followers list state; hasMoreData starts true, so the list is not treated as exhausted
 * before loading.
 */
package mobile.android.tribun.tribun_me.data.state

import mobile.android.tribun.tribun_me.data.response.profile.UserRelationItem

data class FollowersState(
    val isLoading: Boolean = false,
    val items: List<UserRelationItem> = emptyList(),
    val hasMoreData: Boolean = true,
    val error: String = ""
)
