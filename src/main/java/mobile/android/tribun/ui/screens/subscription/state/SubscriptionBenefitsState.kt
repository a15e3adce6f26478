/*
 * Holds benefits loading progress, the fetched response or null, and error text that defaults to
 * empty.
 */
package mobile.android.tribun.ui.screens.subscription.state

import mobile.android.tribun.subscription.data.response.SubscriptionBenefitsResponse

data class SubscriptionBenefitsState (
    val isLoading: Boolean = false,
    val benefits: SubscriptionBenefitsResponse? = null,
    val error: String = ""
)
