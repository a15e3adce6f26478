package mobile.android.tribun.tribun_me.screen.feeds.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Label for the confirming action. The Long passed to Color is read as a packed ARGB value.
 */
private val lambda1: @Composable (RowScope.() -> Unit) = {
    Text(
        text = "Hapus",
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 21.sp,
        ),
        color = Color(4294967295),
    )
}

/**
 * Label for the cancel action. It uses the same text style as the confirm label and differs only
 * in text and color.
 */
private val lambda2: @Composable (RowScope.() -> Unit) = {
    Text(
        text = "Batal",
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 21.sp,
        ),
        color = Color(4278216371),
    )
}
