/*
 * Confirm callback that opens email through the activity, then hides the revoke-payment sheet.
 */
package mobile.android.tribun

import androidx.compose.runtime.MutableState

class OpenEmailAndHideRevokePaymentAction(
	private val activity: MainActivity,
	private val state: MutableState<Boolean>
) : Function0<Unit> {
	override fun invoke() {
		activity.openEmail()
		state.value = false
	}
}
