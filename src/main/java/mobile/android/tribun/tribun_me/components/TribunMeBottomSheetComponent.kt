/*
 * Shows a generic modal bottom sheet only while isSheetVisible is true and passes the optional
 * data value to the caller's content. The sheet skips the partially expanded state, has rounded
 * corners and no drag handle.
 */
package mobile.android.tribun.tribun_me.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun <T> TribunMeModalBottomSheet(
    isSheetVisible: Boolean = false,
    title: String? = null,
    subtitle: String? = null,
    data: T? = null,
    onDismiss: () -> Unit = {},
    onBack: (() -> Unit)? = null,
    containerColor: Color = Color.White,
    modifier: Modifier = Modifier,
    sheetContent: @Composable (T?) -> Unit
) {
    // The sheet leaves composition only when the caller sets isSheetVisible to false. The sheet
    // itself only reports dismissal through onDismiss.
    if (isSheetVisible) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modifier,
            sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true // Prevent sheet from partially expanding
            ),
            shape = RoundedCornerShape(20.dp),
            containerColor = containerColor,
            dragHandle = {}
        ) {
            // data is forwarded as-is and may be null, so sheetContent has to handle the null
            // case.
            sheetContent(data)
        }
    }
}
