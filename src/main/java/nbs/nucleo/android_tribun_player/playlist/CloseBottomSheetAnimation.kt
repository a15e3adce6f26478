/*
 * Animates the sheet offset to its full height, converted from dp to pixels, before reporting the
 * sheet closed.
 */
package nbs.nucleo.android_tribun_player.playlist

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * Animate bottom sheet close
 */
internal suspend fun closeBottomSheetAnimation(
    density: Density,
    offsetY: Animatable<Float, AnimationVector1D>,
    heightDp: Float,
    onCloseBottomSheet: () -> Unit
) {
    offsetY.animateTo(with(density) { heightDp.dp.toPx() })
    // Runs only after animateTo returns.
    onCloseBottomSheet()
}
