/*
 * Shows snackbars from the given SnackbarHostState as IconToast cards near the top of the screen
 * instead of the default snackbar. The snackbar's actionLabel acts as a status flag: "success"
 * selects the done icon, light blue background and primary border. Any other value, including
 * null, selects the failure icon, light red background and old red border. The bookmark button is
 * enabled only for one exact message, and tapping it calls onBookmarkClick.
 */
package mobile.android.tribun.tribunkit.components

import android.content.Context
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import mobile.android.tribun.tribunkit.R
import mobile.android.tribun.tribunkit.themes.TribunColor

// Tribun Snackbar
@Composable
fun TribunSnackbarHost(
    snackbarHostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    context: Context,
    onBookmarkClick: () -> Unit,
) {
    // Filling the full height with 40dp top padding places the toast 40dp below the top of the
    // host area rather than at its bottom.
    SnackbarHost(
        hostState = snackbarHostState,
        modifier =
            modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(top = 40.dp)
                .padding(horizontal = 16.dp),
        snackbar = { snackbarData ->
            val isBookmarkAction =
                snackbarData.visuals.message == "Berhasil menyimpan bookmark"
            val isSuccess = snackbarData.visuals.actionLabel == "success"
            val iconPainter =
                painterResource(
                    id =
                        if (isSuccess) {
                            R.drawable.ic_done
                        } else {
                            R.drawable.ic_failed
                        },
                )
            val backgroundColor =
                if (isSuccess) {
                    TribunColor
                        .blueLigtest
                } else {
                    TribunColor.redLightest
                }
            val textColor = Color.Black

            val linkOrButtonColor =
                if (isSuccess) TribunColor.primary else TribunColor.tribunRedOld

            IconToast(
                message = snackbarData.visuals.message,
                icon = iconPainter,
                backgroundColor = backgroundColor,
                contentColor = textColor,
                borderColor = linkOrButtonColor,
                isAddBookmark = isBookmarkAction,
                onButtonClick = { onBookmarkClick() },
            )
        },
    )
}
