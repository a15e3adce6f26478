/*
 * Draws the fixed heading "Postingan" as a single Text in bold 16sp type on a 24sp line height. It
 * takes no parameters, so every caller shows the same label and style.
 */
package mobile.android.tribun.tribun_me.screen.detail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Title of the post detail's top bar. */
@Composable
internal fun feedsDetailTitle() {
    Text(
        text = "Postingan",
        style = TextStyle(
            color = Color(0xFF25282B),
            fontSize = 16.sp,
            fontWeight = FontWeight.W700,
            lineHeight = 24.sp
        )
    )
}
