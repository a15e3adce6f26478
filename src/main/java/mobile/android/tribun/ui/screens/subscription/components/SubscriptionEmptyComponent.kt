package mobile.android.tribun.ui.screens.subscription.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The color is fixed to white, overriding any content color the surrounding button supplies.
 */
internal val subscribeNowButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Berlangganan Sekarang",
        fontStyle = FontStyle.Normal,
        fontWeight = FontWeight.W600,
        fontSize = 14.sp,
        lineHeight = 21.sp,
        color = Color.White
    )
}
