/*
 * Immutable following list state, with the same fields and defaults as the followers state.
 */
package mobile.android.tribun.tribun_me.data.state

import mobile.android.tribun.tribun_me.data.response.profile.UserRelationItem

data class FollowingState(
    val isLoading: Boolean = false,
    val items: List<UserRelationItem> = emptyList(),
    val hasMoreData: Boolean = true,
    val error: String = ""
)
