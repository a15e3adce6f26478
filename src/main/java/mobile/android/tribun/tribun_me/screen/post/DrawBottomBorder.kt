/*
 * Draws a thin light-grey line along the bottom edge of whatever area the DrawScope covers, as a
 * singleton function object.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * –†–∏—Å—É–µ—Ç –≥—Ä–∞–Ω–∏—Ü—É —Å–Ω–∏–∑—É.
 */
internal object DrawBottomBorder : (DrawScope) -> Unit {
    override fun invoke(drawBehind: DrawScope) {
        // The 0.5dp width is converted to pixels with the scope's density.
        val strokeWidth = with(drawBehind) { 0.5.dp.toPx() }
        // Centring the stroke half its width above the bottom keeps it inside the bounds; e.g.
        // 0.5dp at density 2 is 1px, so y = height - 0.5.
        val y = drawBehind.size.height - strokeWidth / 2
        drawBehind.drawLine(
            color = Color(0xFFE8E8E8),
            start = Offset(0f, y),
            end = Offset(drawBehind.size.width, y),
            strokeWidth = strokeWidth,
        )
    }
}
