/*
 * Immutable snapshot of a user list screen's loading, error and data, replaced by copying rather
 * than mutated.
 */
package mobile.android.tribun.tribun_me.data.state

import mobile.android.tribun.tribun_me.data.response.mention.MentionUserResponse
import mobile.android.tribun.tribun_me.data.response.post.user.UserItem

/**
 * listUser stays null until set, which is distinct from an empty list, while mentions starts
 * empty.
 */
data class UserState(
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val isError: Boolean = false,
    val isEmpty: Boolean = false,

    val error: String = "",
    val listUser: List<UserItem>? = null,
    val mentions: List<MentionUserResponse> = emptyList()
)
