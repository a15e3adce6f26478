/*
 * Shows a Material 3 modal bottom sheet only while isSheetVisible is true, and hands the optional
 * generic data to sheetContent, so one wrapper can host sheets of different types.
 */
package mobile.android.tribun.ui.screens.subscription.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal val emptyBottomSheetContent: @Composable () -> Unit = {}

@Composable
fun <T> SubscriptionBottomSheet(
    isSheetVisible: Boolean = false,
    title: String? = null,
    subtitle: String? = null,
    data: T?= null,
    onDismiss: () -> Unit = {},
    onBack: (() -> Unit)? = null,
    containerColor: Color = Color.White,
    modifier: Modifier = Modifier,
    sheetContent: @Composable (T?) -> Unit
) {
    // When the flag is false nothing is composed, so the remembered sheet state is discarded and a
    // fresh one is created the next time the sheet shows.
    if (isSheetVisible) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modifier,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            shape = RoundedCornerShape(20.dp),
            containerColor = containerColor,
            dragHandle = {},
            content = {
                sheetContent(data)
            }
        )
    }
}
