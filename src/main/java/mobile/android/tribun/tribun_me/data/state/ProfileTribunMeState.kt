/*
 * Holds a loading flag, error text and an optional UserTribunMeProfileResponse, which is null by
 * default.
 */
package mobile.android.tribun.tribun_me.data.state

import mobile.android.tribun.tribun_me.data.response.profile.UserTribunMeProfileResponse

data class ProfileTribunMeState (
    val isLoading: Boolean = false,
    val error: String = "",
    val user: UserTribunMeProfileResponse? = null
)
