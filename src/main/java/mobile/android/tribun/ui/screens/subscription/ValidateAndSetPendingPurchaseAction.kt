/*
 * Function object that passes a chosen subscription item and its list index straight to the view
 * model's validateAndSetPendingPurchase.
 */
package mobile.android.tribun.ui.screens.subscription

import mobile.android.tribun.subscription.data.response.SubscriptionItem

class ValidateAndSetPendingPurchaseAction(private val viewModel: SubscriptionLandingViewModel) :
    (SubscriptionItem, Int) -> Unit {
    override fun invoke(data: SubscriptionItem, index: Int) {
        viewModel.validateAndSetPendingPurchase(data, index)
    }
}
