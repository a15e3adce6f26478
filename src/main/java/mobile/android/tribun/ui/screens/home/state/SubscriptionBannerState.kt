/*
 * Subscription banner state; unlike the other home states here, defaults are not loading and hold
 * no response.
 */
package mobile.android.tribun.ui.screens.home.state

import mobile.android.tribun.subscription.data.response.SubscriptionBannerResponse

data class SubscriptionBannerState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val bannerResponse: SubscriptionBannerResponse? = null
)
