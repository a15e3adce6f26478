/*
 * Paged user list state in which hasMoreData starts true before any page is fetched.
 */
package mobile.android.tribun.tribun_me.data.state.post.user

import mobile.android.tribun.tribun_me.data.response.post.user.UserItem

data class UsersState(
    val isLoading: Boolean = false,
    val items: List<UserItem> = emptyList(),
    val hasMoreData: Boolean = true,
    val error: String = ""
)
