/*
 * Handles a back press on the detail screen. If the comment text is blank, including whitespace
 * only, it navigates back at once; otherwise it only shows the confirmation sheet.
 */
package mobile.android.tribun.tribun_me.screen.detail

import androidx.compose.runtime.MutableState

internal class BackPressHandler(
    private val onBackClick: () -> Unit,
    private val textComment: MutableState<String>,
    private val isBottomSheetConfirmationVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (textComment.value.isBlank()) {
            onBackClick()
        } else {
            isBottomSheetConfirmationVisible.value = true
        }
    }
}
