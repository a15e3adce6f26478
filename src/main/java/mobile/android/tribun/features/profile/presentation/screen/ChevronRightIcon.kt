/*
 * Draws the filled Material chevron-right icon with the content description "Chevron Right", using
 * Icon's default size and tint.
 */
package mobile.android.tribun.features.profile.presentation.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun ChevronRightIcon() {
    Icon(
        imageVector = Icons.Default.ChevronRight,
        contentDescription = "Chevron Right"
    )
}
