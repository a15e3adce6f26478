/*
 * Hides the delete-confirmation bottom sheet by writing false to its shared visibility state,
 * without requesting any deletion.
 */
package mobile.android.tribun.tribun_me.screen.profile

import androidx.compose.runtime.MutableState

internal class DismissDeleteConfirmationAction(
    private val isVisibleBottomSheetDeleteConfirmation: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        isVisibleBottomSheetDeleteConfirmation.value = false
    }

}
