/*
 * Immutable state for the subscription eligibility check: a loading flag, the eligibility
 * response, and an error message, all with defaults.
 */
package mobile.android.tribun.ui.screens.subscription.state

import mobile.android.tribun.subscription.data.response.SubscriptionEligibilityResponse

data class SubscriptionValidateEligibilityState(
    val isLoading: Boolean = false,
    val response: SubscriptionEligibilityResponse? = null,
    val error: String = ""
)
