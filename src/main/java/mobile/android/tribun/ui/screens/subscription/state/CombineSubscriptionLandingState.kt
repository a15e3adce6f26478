/*
 * Bundles the base-plan and benefits states into one value; both start in loading until replaced.
 */
package mobile.android.tribun.ui.screens.subscription.state

data class CombineSubscriptionLandingState (
    val subscriptionBasePlan: SubscriptionLandingState = SubscriptionLandingState(isLoading = true),
    val subscriptionBenefitsState: SubscriptionBenefitsState = SubscriptionBenefitsState(isLoading = true)
)
