/*
 * Draws the bottom sheet's body as a composable BoxScope function that shows
 * BottomSheetNotificationContent and wires up its two buttons. Both buttons first set the shared
 * isShowBottomSheetPost flag to false, which hides the sheet. Activate then passes the current
 * location-permission result to handleActivateAction, and dismiss calls onCancelClick.
 */
package mobile.android.tribun.tribun_me.screen.post

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import mobile.android.tribun.tribun_me.screen.post.component.bottomsheet.BottomSheetNotificationContent
import mobile.android.tribun.tribun_me.screen.post.utils.PostPermissionManager

internal class BottomSheetContent(
    private val isShowBottomSheetPost: MutableState<Boolean>,
    private val onCancelClick: () -> Unit,
    private val context: Context,
    private val postPermissionManager: PostPermissionManager
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // The permission check runs inside the lambda, so it reflects the state at click time, not
        // at composition time.
        val onActivateClick =
            {
                isShowBottomSheetPost.value = false
                handleActivateAction(
                    context,
                    postPermissionManager.hasPermissions(context, PostPermissionManager.LOCATION_PERMISSIONS)
                )
            }
        val onDismissClick = remember(isShowBottomSheetPost, onCancelClick) {
            {
                isShowBottomSheetPost.value = false
                onCancelClick()
            }
        }
        BottomSheetNotificationContent(
            onActivateClick = onActivateClick,
            onLaterClick = onDismissClick
        )
    }
}
