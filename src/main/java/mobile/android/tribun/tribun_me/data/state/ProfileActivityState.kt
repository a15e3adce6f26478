/*
 * Holds a list of UserActivityItem entries with loading and error fields, plus a hasMoreData flag
 * that starts true.
 */
package mobile.android.tribun.tribun_me.data.state

import mobile.android.tribun.tribun_me.data.response.profile.UserActivityItem

data class ProfileActivityState (
    val isLoading: Boolean = false,
    val items: List<UserActivityItem> = emptyList(),
    val hasMoreData: Boolean = true,
    val error: String = ""
)
