package mobile.android.tribun.features.profile.presentation.state

import mobile.android.tribun.tribun_me.data.response.profile.UserProfileResponse

/**
 * State for subscription page UI.
 */
data class SubscriptionState(
    val isLoading: Boolean = false,
    val data: UserProfileResponse? = null,
    val error: String = ""
)
