/*
 * Holds a shared composable lambda that draws the close icon, tinted with the theme's inactive
 * color, for reuse wherever it is passed.
 */
package mobile.android.tribun.ui.screens.search.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import mobile.android.tribun.shared.ui.theme.InActive as inActive

/**
 * The "Delete" content description is the label accessibility services announce for this icon.
 */
internal val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Delete",
            tint = inActive
        )
}
