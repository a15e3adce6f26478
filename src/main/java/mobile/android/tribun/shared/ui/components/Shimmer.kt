/*
 * Adds an animated grey gradient background to any element as a loading placeholder. After each
 * layout the element's size is written into remembered state. An infinite transition moves the
 * gradient's start across a range derived from that width, so the sweep only spans the element
 * once its size has been reported.
 */
package mobile.android.tribun.shared.ui.components

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

/**
 * composed gives each modified element its own remembered size and transition.
 */
fun Modifier.shimmerEffect() = composed {
    // Starts at zero, so until the first positioning callback the animation runs from 0 to 0 and
    // the gradient stays still.
    val sizeState = remember { mutableStateOf(IntSize.Zero) }
    val transition = rememberInfiniteTransition(label = "")

    // Sweeps the gradient start from two widths left to two widths right of the element
    val alpha by transition.animateFloat(
        initialValue = -2 * sizeState.value.width.toFloat(),
        targetValue = 2 * sizeState.value.width.toFloat(),
        animationSpec = infiniteRepeatable(
        animation = tween(durationMillis = 1000)
    ),
        label = ""
    )


    // The gradient runs one width across and the full height down from the animated start; for
    // example, with width 100, height 40 and alpha -200, it goes from (-200, 0) to (-100, 40).
    background(
        brush = Brush.linearGradient(
            colors = listOf(
                Color(0xFFB8B5B5),
                Color(0xFF8F8B8B),
                Color(0xFFB8B5B5)
            ),
            start = Offset(alpha, 0f),
            end = Offset(alpha + sizeState.value.width, sizeState.value.height.toFloat())
        )
    ).onGloballyPositioned { coordinates ->
        sizeState.value = coordinates.size
    }
}
