/*
 * Hides the edit-post bottom sheet by clearing its shared flag.
 */
package mobile.android.tribun.tribun_me.screen.search

import androidx.compose.runtime.MutableState

internal class HideEditPostSheetAction(
    private val isShowBottomSheetEditPost: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isShowBottomSheetEditPost.value = false
    }
}
