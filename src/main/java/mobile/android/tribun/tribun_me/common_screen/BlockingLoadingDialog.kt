/*
 * Shows an empty modal dialog that neither back presses nor outside taps can close, so it blocks
 * user input while it is composed.
 */
package mobile.android.tribun.tribun_me.common_screen

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun BlockingLoadingDialog() {
    // An empty, always-enabled back callback makes back presses do nothing here.
    BackHandler(enabled = true) {
    }

    Dialog(
        onDismissRequest = { },
        DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        )
    ) {
    }
}
