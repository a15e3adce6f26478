/*
 * Immutable profile-load state; an empty error string is the default value.
 */
package nbs.nucleo.android_tribun_player.data.userme.state

import mobile.android.tribun.tribun_me.data.response.profile.UserProfileResponse

data class UserMeState(
    val isLoading: Boolean = false,
    val userMe: UserProfileResponse? = null,
    val error: String = ""
)
