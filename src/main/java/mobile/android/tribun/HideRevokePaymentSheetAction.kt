/*
 * Dismiss callback that hides the revoke-payment sheet by clearing its shared flag.
 */
package mobile.android.tribun

import androidx.compose.runtime.MutableState

class HideRevokePaymentSheetAction(
	private val state: MutableState<Boolean>
) : Function0<Unit> {
	override fun invoke() {
		state.value = false
	}
}
