package mobile.android.tribun

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import mobile.android.tribun.ui.screens.subscription.components.SubscriptionStatusBottomSheetComponent

/**
 * Bottom sheet for subscription status changes.
 */
@Composable
fun ConfirmationStatusBottomSheet(
	activity: MainActivity,
	state: MutableState<Boolean>
) = SubscriptionStatusBottomSheetComponent(
	null,
	onDismiss = remember(state) { HideConfirmationSheetAction(state) },
	onConfirm = OpenPlayStoreAndHideConfirmationAction(activity, state)
)
