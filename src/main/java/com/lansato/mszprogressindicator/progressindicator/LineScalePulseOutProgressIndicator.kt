package com.lansato.mszprogressindicator.progressindicator

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lansato.mszprogressindicator.ProgressIndicator

/**
 * Five vertical bars that shrink and grow from the middle bar outwards: the middle one first, then
 * its two neighbours, then the two outer bars.
 */
@Composable
fun LineScalePulseOutProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    animationDuration: Int = 900,
    animationDelay: Int = 200,
    lineWidth: Dp = 4.dp,
    lineHeight: Dp = 35.dp,
    lineSpacing: Dp = 4.dp,
    cornerRadius: Dp = 2.dp
) {
    val infiniteTransition = rememberInfiniteTransition()
    // Delay steps per bar, left to right: outer bars last, middle bar first.
    val steps = listOf(2, 1, 0, 1, 2)
    val scales: List<State<Float>> = steps.map { step ->
        infiniteTransition.animateFloat(
            initialValue = 1f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = keyframes {
                    durationMillis = animationDuration
                    0.3f at animationDuration / 2
                },
                repeatMode = RepeatMode.Restart,
                initialStartOffset = StartOffset(step * animationDelay)
            )
        )
    }
    val width = lineWidth * steps.size + lineSpacing * (steps.size - 1)

    val indicatorDraw = remember(lineWidth, lineHeight, lineSpacing, cornerRadius, scales, color) {
        { scope: DrawScope ->
            val w = with(scope) { lineWidth.toPx() }
            val h = with(scope) { lineHeight.toPx() }
            val gap = with(scope) { lineSpacing.toPx() }
            val radius = with(scope) { cornerRadius.toPx() }
            scales.forEachIndexed { index, scale ->
                val barHeight = h * scale.value
                scope.drawRoundRect(
                    color = color,
                    topLeft = Offset(index * (w + gap), (h - barHeight) / 2),
                    size = Size(w, barHeight),
                    cornerRadius = CornerRadius(radius, radius)
                )
            }
        }
    }

    ProgressIndicator(
        modifier = modifier,
        width = width,
        height = lineHeight,
        indicatorDraw = indicatorDraw
    )
}
