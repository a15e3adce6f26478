/*
 * Callback that reports the outcome of acknowledging a Play Billing purchase: the purchase, or an
 * error message.
 */
package mobile.android.tribun.subscription.manager

import com.android.billingclient.api.Purchase

interface PurchaseAcknowledgedCallback {
    fun onAcknowledged(purchase: Purchase)

    fun onAcknowledgementFailed(errorMessage: String)
}
