/*
 * Tap handler that ignores the Offset it receives, clears focus through the FocusManager and then
 * hides the soft keyboard.
 */
package mobile.android.tribun.tribun_me.screen.detail.component

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

private class FeedsDetailContentComponentClearFocus(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        focusManager.clearFocus()
        // When the keyboard controller is null, only focus is cleared.
        keyboardController?.hide()
    }
}
