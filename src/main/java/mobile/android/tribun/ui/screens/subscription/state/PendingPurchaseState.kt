/*
 * Carries a base plan, its id and its price as plain strings.
 */
package mobile.android.tribun.ui.screens.subscription.state

data class PendingPurchaseState(
    val basePlan: String,
    val basePlanId: String,
    val price: String
)
