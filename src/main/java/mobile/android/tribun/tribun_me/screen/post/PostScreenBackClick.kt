/*
 * Handles back on the post screen. It hides the keyboard, then shows the bottom sheet when there
 * is edited text; otherwise it calls onBackClick directly.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class PostScreenBackClick(
    private val keyboardController: SoftwareKeyboardController?,
    private val onBackClick: () -> Unit,
    private val text: State<String>,
    private val isPostEdited: State<Boolean>,
    private val showBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        // Both conditions must hold, so empty text or an unedited post goes straight to
        // onBackClick.
        if (text.value.isNotEmpty() && isPostEdited.value) {
            showBottomSheet.value = true
        } else onBackClick()
    }
}
