package com.lansato.mszprogressindicator.progressindicator

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lansato.mszprogressindicator.ProgressIndicator

/**
 * A ball that pulses (shrinks and grows back) inside two opposite arcs that rotate and pulse with
 * it.
 */
@Composable
fun BallClipRotatePulseProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    animationDuration: Int = 1000,
    ballDiameter: Dp = 20.dp,
    strokeWidth: Dp = 2.dp
) {
    val infiniteTransition = rememberInfiniteTransition()
    // Both the ball and the arcs go down to 30% of their size at half the cycle.
    val scale = infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = animationDuration
                0.3f at animationDuration / 2
            },
            repeatMode = RepeatMode.Restart
        )
    )
    val rotation = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = animationDuration, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )
    // The arcs circle the ball at twice its diameter.
    val width = ballDiameter * 2

    val indicatorDraw = remember(ballDiameter, strokeWidth, scale, rotation, color) {
        { scope: DrawScope ->
            val diameter = scope.toPx(ballDiameter)
            val stroke = scope.toPx(strokeWidth)
            val center = scope.center
            scope.drawCircle(color = color, radius = diameter / 2 * scale.value, center = center)
            val arcDiameter = (diameter * 2 - stroke) * scale.value
            val topLeft = Offset(center.x - arcDiameter / 2, center.y - arcDiameter / 2)
            scope.rotate(rotation.value, center) {
                // Two 90° arcs facing each other, at 45° and 225°.
                listOf(45f, 225f).forEach { start ->
                    drawArc(
                        color = color,
                        startAngle = start,
                        sweepAngle = 90f,
                        useCenter = false,
                        topLeft = topLeft,
                        size = Size(arcDiameter, arcDiameter),
                        style = Stroke(width = stroke)
                    )
                }
            }
        }
    }

    ProgressIndicator(
        modifier = modifier,
        width = width,
        height = width,
        indicatorDraw = indicatorDraw
    )
}

private fun DrawScope.toPx(dp: Dp): Float = dp.toPx()
