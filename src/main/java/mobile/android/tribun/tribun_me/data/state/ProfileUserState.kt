/*
 * Holds a loading flag, error text and an optional UserProfileResponse, which is null by default.
 */
package mobile.android.tribun.tribun_me.data.state

import mobile.android.tribun.tribun_me.data.response.profile.UserProfileResponse

data class ProfileUserState (
    val isLoading: Boolean = false,
    val error: String = "",
    val user: UserProfileResponse? = null
)
