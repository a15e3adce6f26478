/*
 * Callback that shows the soft keyboard and then moves focus to the comment text field through its
 * FocusRequester.
 */
package mobile.android.tribun.tribun_me.screen.detail.component

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class FeedsDetailWithCommentsRequestFocus(
    private val keyboardController: SoftwareKeyboardController?,
    private val textFieldFocusRequester: FocusRequester
) : () -> Unit {
    override fun invoke() {
        // When the controller is null, only focus is requested. The requester must already be
        // attached to a field's focusRequester modifier, or Compose throws.
        keyboardController?.show()
        textFieldFocusRequester.requestFocus()
    }
}
