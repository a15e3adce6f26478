/*
 * Animates two balls along mirrored triangular paths inside a width-by-height box: one visits the
 * top-start and top-end corners, the other the bottom-end and bottom-start corners, and both start
 * and finish at the center. Corner points are converted to pixels once, then each path gets its
 * own keyframe animation on one shared infinite transition. A remembered draw lambda reads both
 * animated offsets and paints one circle per ball through the private helper.
 */
package com.lansato.mszprogressindicator.progressindicator.base

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

import com.lansato.mszprogressindicator.ProgressIndicator

@Composable
fun BaseZigZagProgressIndicator(
    modifier: Modifier,
    color: Color,
    animationDuration: Int,
    animationDelay: Int,
    ballDiameter: Dp,
    width: Dp,
    height: Dp,
    isReversed: Boolean
) {
    val infiniteTransition = rememberInfiniteTransition()
    val density = LocalDensity.current
    // Corner points are inset by this radius so a ball sitting at a corner stays fully inside the
    // box.
    val ballRadius = density.toPx(ballDiameter) / 2
    //from: center > top-start > top-end (starts and ends at the center)
    val topOffsets = arrayListOf(
        Offset(density.toPx(width / 2), density.toPx(height / 2)),
        Offset(ballRadius, ballRadius),
        Offset(density.toPx(width) - ballRadius, ballRadius)
    )
    //from: center > bottom-end > bottom-start (starts and ends at the center)
    val bottomOffsets = arrayListOf(
        Offset(density.toPx(width / 2), density.toPx(height / 2)),
        Offset(density.toPx(width) - ballRadius, density.toPx(height) - ballRadius),
        Offset(ballRadius, density.toPx(height) - ballRadius)
    )

    val keyFrame = keyframes {
        durationMillis = animationDuration
        delayMillis = animationDelay
        // Integer division sets the timing: with a duration of 1000, the ball reaches top-start at
        // 333 ms, top-end at 666 ms and the center again at 1000 ms.
        topOffsets[1] at (animationDuration / 3)
        topOffsets[2] at (animationDuration / 3 * 2)
        topOffsets[0] at animationDuration
    }
    // Reverse plays the path backwards on every other cycle, so the ball retraces its route
    // instead of jumping back to the start.
    val repeatMode: RepeatMode =
        if (isReversed) RepeatMode.Reverse else RepeatMode.Restart
    val topOffset = infiniteTransition.animateValue(
        initialValue = topOffsets.first(),
        targetValue = topOffsets.last(),
        typeConverter = TwoWayConverter(
            { AnimationVector2D(it.x, it.y) },
            { Offset(it.v1, it.v2) }
        ),
        animationSpec = infiniteRepeatable(
            animation = keyFrame,
            repeatMode = repeatMode,
        )
    )

    // Uses the same timing as the top path, but visits the opposite corners in the opposite order,
    // so the two balls always move point-symmetrically about the center.
    val bottomKeyFrame = keyframes {
        durationMillis = animationDuration
        delayMillis = animationDelay
        bottomOffsets[1] at (animationDuration / 3)
        bottomOffsets[2] at (animationDuration / 3 * 2)
        bottomOffsets[0] at animationDuration
    }
    val bottomRepeatMode: RepeatMode =
        if (isReversed) RepeatMode.Reverse else RepeatMode.Restart
    val bottomOffset = infiniteTransition.animateValue(
        initialValue = bottomOffsets.first(),
        targetValue = bottomOffsets.last(),
        typeConverter = TwoWayConverter(
            { AnimationVector2D(it.x, it.y) },
            { Offset(it.v1, it.v2) }
        ),
        animationSpec = infiniteRepeatable(
            animation = bottomKeyFrame,
            repeatMode = bottomRepeatMode,
        )
    )

    // Keyed on the animation states, so offsets are read at draw time only
    val indicatorDraw = remember(ballDiameter, topOffset, bottomOffset, color) {
        { scope: DrawScope ->
            val diameter = scope.toPx(ballDiameter)
            // The top ball is drawn first, then the bottom ball.
            val offsets = listOf(topOffset.value, bottomOffset.value)

            drawIndeterminateZigZagIndicator(
                scope,
                diameter,
                offsets,
                color
            )
        }
    }

    // The same width and height that were used for the corner offsets are passed along here, so
    // the paths match the drawing area.
    ProgressIndicator(
        modifier = modifier,
        width = width,
        height = height,
        indicatorDraw = indicatorDraw
    )
}

/**
 * Fills one circle of the given diameter at each offset in list order; an empty list draws
 * nothing.
 */
private fun drawIndeterminateZigZagIndicator(
    scope: DrawScope, diameter: Float,
    offset: List<Offset>, color: Color
) {
    for (i in 0 until offset.size) {
        scope.drawCircle(
            color = color,
            radius = diameter / 2,
            center = offset[i]
        )
    }
}
