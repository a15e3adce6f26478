package mobile.android.tribun.ui.playlist.list

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/** Draws a divider line along the bottom edge. */
private val drawLine: DrawScope.() -> Unit = {
    val strokeWidth = 1.dp.toPx()
    val y = size.height
    drawLine(
        brush = SolidColor(Color(0xFF_E8_E8_E8)),
        start = Offset(0f, y),
        end = Offset(size.width, y),
        strokeWidth = strokeWidth,
    )
}
