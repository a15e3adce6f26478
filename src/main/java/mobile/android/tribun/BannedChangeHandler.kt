/*
 * A callback that opens the banned sheet on request and records whether settings should be opened
 * too.
 */
package mobile.android.tribun

import androidx.compose.runtime.MutableState

internal class BannedChangeHandler(
    private val activity: MainActivity,
    private val bannedVisible: MutableState<Boolean>,
) : (Boolean, Boolean) -> Unit {
    override fun invoke(shouldShow: Boolean, openSettings: Boolean) {
        // The activity-wide isSubscriptionBottomSheetShown flag lets only the first
        // subscription-sheet request through, because none of these handlers clears it.
        if (shouldShow && !activity.isSubscriptionBottomSheetShown.value) {
            bannedVisible.value = true
            activity.isSubscriptionBottomSheetShown.value = true
            activity.isOpenSettingsSubscription.value = openSettings
        }
    }
}
