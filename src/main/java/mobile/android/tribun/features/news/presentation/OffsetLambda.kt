package mobile.android.tribun.features.news.presentation

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

// Shifts the content vertically by the given pixel offset.
class OffsetLambda(
    private val offsetPx: Float
) : Function1<Density, IntOffset> {
    override fun invoke(p1: Density): IntOffset {
        // Density is not used because the offset is already in pixels; 12.5f rounds to 13, and the
        // horizontal shift is always zero.
        return IntOffset(0, offsetPx.roundToInt())
    }
}
