/*
 * A callback that shows the revoke-payment sheet on request, guarded by the activity's shared
 * sheet-shown flag.
 */
package mobile.android.tribun

import androidx.compose.runtime.MutableState

internal class RevokePaymentChangeHandler(
    private val activity: MainActivity,
    private val revokePaymentVisible: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(shouldShow: Boolean) {
        // The request is ignored once any subscription sheet has been shown, and false never hides
        // this sheet.
        if (shouldShow && !activity.isSubscriptionBottomSheetShown.value) {
            revokePaymentVisible.value = true
            activity.isSubscriptionBottomSheetShown.value = true
        }
    }
}
