/*
 * Callback that writes a reported header height, in pixels, into shared Compose float state.
 */
package mobile.android.tribun.features.news.presentation

import androidx.compose.runtime.MutableFloatState

class HeaderHeightChange(
    private val headerHPx: MutableFloatState
) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        headerHPx.floatValue = value
    }
}
