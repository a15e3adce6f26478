/*
 * Draws the password visibility icon with the given vector and tint, giving it a fixed
 * accessibility description for screen readers.
 */
package mobile.android.tribun.features.auth.presentation

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
private fun PasswordVisibilityIcon(
    icon: ImageVector,
    iconColor: Color,
) {
    Icon(
        imageVector = icon,
        contentDescription = "Toggle Password Visibility",
        tint = iconColor,
    )
}
