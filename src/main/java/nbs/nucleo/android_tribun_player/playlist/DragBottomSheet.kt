/*
 * Drag handler that shifts the sheet's vertical offset by each drag delta, clamped between zero
 * and the sheet height in pixels, and applies it with snapTo so the sheet tracks the finger
 * without animating.
 */
package nbs.nucleo.android_tribun_player.playlist

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Drag bottom sheet
 */
internal class DragBottomSheet(
    private val offsetY: Animatable<Float, AnimationVector1D>,
    private val pointerInputScope: PointerInputScope,
    private val heightDp: Float,
    private val coroutineScope: CoroutineScope
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(
        change: PointerInputChange,
        dragAmount: Float
    ) {
        // Example: height 300dp at density 2 gives a range of 0 to 600px, so offset 580 plus drag
        // 50 clamps to 600.
        val newOffset = with(pointerInputScope) {
            (offsetY.value + dragAmount).coerceIn(
                0.dp.toPx(),
                heightDp.dp.toPx()
            )
        }
        coroutineScope.launch {
            offsetY.snapTo(newOffset)
        }
    }
}
