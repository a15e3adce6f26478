/*
 * Shows the subscription status sheet in hold-payment mode; its visibility flag is shared with
 * both callbacks, and either one sets it to false.
 */
package mobile.android.tribun

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import mobile.android.tribun.ui.screens.subscription.components.SubscriptionStatusBottomSheetComponent

/**
 * The dismiss action is remembered per state, but the confirm action is rebuilt on each
 * recomposition.
 */
@Composable
fun HoldPaymentStatusBottomSheet(
	activity: MainActivity,
	state: MutableState<Boolean>
) = SubscriptionStatusBottomSheetComponent(
	null,
	isHoldPayment = true,
	onDismiss = remember(state) { HideHoldPaymentSheetAction(state) },
	onConfirm = OpenPlayStoreAndHideHoldPaymentAction(activity, state)
)
