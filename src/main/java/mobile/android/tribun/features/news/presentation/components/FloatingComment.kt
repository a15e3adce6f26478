/*
 * Draws a circular floating action button in the blue theme color with a small red count badge
 * pinned over its top-right corner, and forwards clicks to onClick. The Box stacks its children in
 * order, so the badge, declared second, paints over the button.
 */
package mobile.android.tribun.features.news.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.shared.ui.theme.TribunColor

@Composable
fun FloatingComment(
    totalComment: Int,
    onClick: () -> Unit
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        FloatingActionButton(
            onClick = {
                onClick()
            },
            shape = CircleShape,
            containerColor = TribunColor.blueTribun,
            contentColor = TribunColor.white,
        ) {
        }

        // Aligned to the Box's TopEnd and shifted 5dp right and 5dp up so it overhangs the corner;
        // clip comes before background so the red fill is round.
        Box(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.TopEnd)
                .offset(x = 5.dp, y = -5.dp)
                .clip(CircleShape)
                .background(TribunColor.tribunRedOld),
            contentAlignment = Alignment.Center
        ) {
            // Keeps the label to at most three characters: 150 shows "99+", 42 shows "42", and a
            // negative count shows "0".
            Text(
                text = if (totalComment > 99) "99+" else totalComment.coerceAtLeast(0).toString(),
                color = Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
    }
}
