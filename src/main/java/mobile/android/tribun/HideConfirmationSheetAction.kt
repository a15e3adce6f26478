/*
 * Dismiss callback that hides the confirmation sheet by clearing its shared flag.
 */
package mobile.android.tribun

import androidx.compose.runtime.MutableState

class HideConfirmationSheetAction(
	private val state: MutableState<Boolean>
) : Function0<Unit> {
	override fun invoke() {
		state.value = false
	}
}
