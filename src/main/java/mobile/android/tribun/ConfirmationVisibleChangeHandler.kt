/*
 * A callback that shows the confirmation sheet on request, guarded by the activity's shared
 * sheet-shown flag.
 */
package mobile.android.tribun

import androidx.compose.runtime.MutableState

internal class ConfirmationVisibleChangeHandler(
    private val activity: MainActivity,
    private val confirmationVisible: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(shouldShow: Boolean) {
        // A false shouldShow never hides an open sheet; it only skips opening one.
        if (shouldShow && !activity.isSubscriptionBottomSheetShown.value) {
            confirmationVisible.value = true
            activity.isSubscriptionBottomSheetShown.value = true
        }
    }
}
