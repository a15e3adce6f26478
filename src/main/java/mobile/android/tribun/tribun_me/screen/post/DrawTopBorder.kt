/*
 * Draws a 1dp light-grey line along the top edge of whatever area the DrawScope covers, as a
 * singleton function object.
 */
package mobile.android.tribun.tribun_me.screen.post

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * –†–∏—Å—É–µ—Ç –≥—Ä–∞–Ω–∏—Ü—É —Å–≤–µ—Ä—Ö—É.
 */
internal object DrawTopBorder : (DrawScope) -> Unit {
    override fun invoke(drawBehind: DrawScope) {
        val strokeWidth = with(drawBehind) { 1.dp.toPx() }
        // Offsetting by half the stroke keeps the whole line inside the top edge; e.g. 1dp at
        // density 3 is 3px, so y = 1.5.
        val y = strokeWidth / 2
        drawBehind.drawLine(
            color = Color(0xFFE8E8E8),
            start = Offset(0f, y),
            end = Offset(drawBehind.size.width, y),
            strokeWidth = strokeWidth,
        )
    }
}
