package nbs.nucleo.android_tribun_player.playlist

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Snap the sheet either fully open (offset 0) or fully closed depending on
 * whether it was dragged more than halfway down.
 */
internal class LaunchSettleBottomSheet(
    private val coroutineScope: CoroutineScope,
    private val pointerInputScope: PointerInputScope,
    private val heightDp: Float,
    private val offsetY: Animatable<Float, AnimationVector1D>,
    private val onCloseBottomSheet: () -> Unit
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // Threshold is half the sheet height in pixels. For example, heightDp 400 gives 200dp,
            // so a 150dp drag reopens and a 250dp drag closes; exactly halfway closes.
            val halfwayOffset = with(pointerInputScope) { (heightDp / 2).dp.toPx() }
            if (offsetY.value < halfwayOffset) {
                // Open: animate back to the fully-open offset.
                offsetY.animateTo(with(pointerInputScope) { 0.dp.toPx() })
            } else {
                // Closed: slide fully off-screen, then notify the host.
                offsetY.animateTo(with(pointerInputScope) { heightDp.dp.toPx() })
                // Runs only after the slide finishes, so the host is told once the sheet is
                // off-screen.
                onCloseBottomSheet()
            }
        }
    }
}
