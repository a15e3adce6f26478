/*
 * Holds profile lookup progress and result; here the error is nullable, unlike the empty-string
 * errors beside it.
 */
package mobile.android.tribun.ui.screens.subscription.state

import mobile.android.tribun.tribun_me.data.response.profile.UserProfileResponse

data class SubscriptionCheckUserMeState (
    val isLoading: Boolean = false,
    val userMe: UserProfileResponse? = null,
    val error : String? = null
)
