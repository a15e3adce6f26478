/*
 * Renders the revoke-payment status sheet and supplies its two callbacks. Dismiss only hides the
 * sheet, while confirm opens Play Store subscription management and then hides it. Both write the
 * revokePaymentVisible state that RevokePaymentChangeHandler sets to show the sheet.
 */
package mobile.android.tribun

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import mobile.android.tribun.ui.screens.subscription.components.SubscriptionStatusBottomSheetComponent
import mobile.android.tribun.ui.screens.subscription.openPlayStoreSubscriptions

private class RevokePaymentBottomSheetContent(
    private val revokePaymentVisible: MutableState<Boolean>,
    private val activity: MainActivity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SubscriptionStatusBottomSheetComponent(
            null,
            isRevokePayment = true,
            onDismissRequest = remember(revokePaymentVisible) { RevokePaymentDismissAction(revokePaymentVisible) },
            confirmButton = RevokePaymentConfirmAction(activity, revokePaymentVisible),
        )
    }
}

/**
 * Clears only the sheet's visibility; the activity-wide shown flag stays set.
 */
private class RevokePaymentDismissAction(
    private val revokePaymentVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        revokePaymentVisible.value = false
    }
}

/**
 * Opens subscription management through the application context before hiding the sheet.
 */
private class RevokePaymentConfirmAction(
    private val activity: MainActivity,
    private val revokePaymentVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val context = activity.applicationContext
        openPlayStoreSubscriptions(context)
        revokePaymentVisible.value = false
    }
}
