/*
 * Dismiss callback that hides the hold-payment sheet by clearing its shared flag.
 */
package mobile.android.tribun

import androidx.compose.runtime.MutableState

class HideHoldPaymentSheetAction(
	private val state: MutableState<Boolean>
) : Function0<Unit> {
	override fun invoke() {
		state.value = false
	}
}
