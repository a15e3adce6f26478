/*
 * Renders the banned-subscription bottom sheet. Its main button goes to the Play Store action and
 * its text button to the email action, and both also clear the shared bannedVisible flag.
 */
package mobile.android.tribun

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import mobile.android.tribun.ui.screens.subscription.components.SubscriptionBannedBottomSheetComponent

private class BannedBottomSheetContent(
    private val activity: MainActivity,
    private val bannedVisible: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SubscriptionBannedBottomSheetComponent(
            onDismissRequest = activity.isOpenSettingsSubscription.value,
            onClickButton = BannedOpenPlayStoreAction(activity, bannedVisible),
            onClickTextButton = BannedOpenEmailAction(activity, bannedVisible),
        )
    }
}
