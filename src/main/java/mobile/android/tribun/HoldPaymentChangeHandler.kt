/*
 * A callback that shows the hold-payment sheet on request, guarded by the activity's shared
 * sheet-shown flag.
 */
package mobile.android.tribun

import androidx.compose.runtime.MutableState

internal class HoldPaymentChangeHandler(
    private val activity: MainActivity,
    private val holdPaymentVisible: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(shouldShow: Boolean) {
        // The request is ignored once any subscription sheet has been shown, and false never hides
        // this sheet.
        if (shouldShow && !activity.isSubscriptionBottomSheetShown.value) {
            holdPaymentVisible.value = true
            activity.isSubscriptionBottomSheetShown.value = true
        }
    }
}
