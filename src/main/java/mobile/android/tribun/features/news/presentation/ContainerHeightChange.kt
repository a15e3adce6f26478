/*
 * Size-change callback that stores a container's measured pixel height as a float in shared
 * Compose state and ignores the width.
 */
package mobile.android.tribun.features.news.presentation

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.IntSize

class ContainerHeightChange(
    private val containerH: MutableFloatState
) : Function1<IntSize, Unit> {
    override fun invoke(size: IntSize) {
        containerH.floatValue = size.height.toFloat()
    }
}
