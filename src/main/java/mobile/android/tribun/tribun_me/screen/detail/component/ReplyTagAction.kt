/*
 * Reply click action: hands the comment's xid and name to the caller's callback, then shows the
 * keyboard when a controller exists and moves focus to the comment field.
 */
package mobile.android.tribun.tribun_me.screen.detail.component

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

class ReplyTagAction(
    private val onChangeXidAndTagReply: (xid: String, name: String) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val textFieldFocusRequester: FocusRequester,
) : (String, String) -> Unit {
    override fun invoke(xid: String, name: String) {
        onChangeXidAndTagReply(xid, name)
        keyboardController?.show()
        textFieldFocusRequester.requestFocus()
    }
}
