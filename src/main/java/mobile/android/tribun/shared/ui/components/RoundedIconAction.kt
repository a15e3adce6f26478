/*
 * Draws a circular grey icon button that shows a small progress spinner while loading, otherwise
 * the given drawable resource, and nothing if neither applies. The outer IconButton sets the touch
 * target size and is disabled while loading, so clicks are ignored until loading ends. The inner
 * Box draws the bordered circle and centres whichever content is chosen.
 */
package mobile.android.tribun.shared.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import mobile.android.tribun.shared.ui.theme.BackgroundGrey
import mobile.android.tribun.shared.ui.theme.BorderGray
import mobile.android.tribun.shared.ui.theme.TribunPrimary

/**
 * imageIcon is a drawable resource id passed to painterResource; with the defaults the 32 dp
 * circle sits inside the 36 dp button, leaving 2 dp on each side.
 */
@Composable
fun RoundedIconAction(
    onClick: () -> Unit = {},
    imageIcon: Int? = null,
    isLoading: Boolean = false,
    iconButtonSize: Dp = 36.dp,
    boxSize: Dp = 32.dp
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .padding(horizontal = 5.dp)
            .size(iconButtonSize),
        enabled = !isLoading
    ) {
        // Border and background share CircleShape, so the grey fill and the 1 dp outline trace the
        // same circle.
        Box(
            modifier = Modifier
                .size(boxSize)
                .border(1.dp, BorderGray, CircleShape)
                .background(BackgroundGrey, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // Loading wins over the icon, so a spinner replaces any icon while the button is
            // disabled.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = TribunPrimary,
                    strokeWidth = 2.dp
                )
            } else if (imageIcon != null) {
                // The 8 dp padding inside fillMaxSize shrinks the image; with the default 32 dp
                // box the drawn icon area is 16 dp square.
                Image(
                    painter = painterResource(id = imageIcon),
                    contentDescription = "Icon",
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(8.dp)
                )
            }
        }
    }
}
