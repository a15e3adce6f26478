/*
 * Two ways to reserve media space: a fixed height or a width-to-height ratio.
 */
package mobile.android.tribun.features.recommendation.presentation.components

import androidx.compose.ui.unit.Dp

/** Как занимать место под картинку/видео */
sealed class MediaSpec {
    data class Height(val dp: Dp) : MediaSpec()
    data class Ratio(val value: Float) : MediaSpec()
}
