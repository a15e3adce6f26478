/*
 * Confirm callback for the hold-payment sheet: opens Play Store subscriptions, then clears the
 * sheet's visibility flag.
 */
package mobile.android.tribun

import androidx.compose.runtime.MutableState
import mobile.android.tribun.ui.screens.subscription.openPlayStoreSubscriptions

class OpenPlayStoreAndHideHoldPaymentAction(
	private val activity: MainActivity,
	private val state: MutableState<Boolean>
) : Function0<Unit> {
	override fun invoke() {
		// Uses the application context rather than the activity itself.
		openPlayStoreSubscriptions(activity.applicationContext)
		state.value = false
	}
}
