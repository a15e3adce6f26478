/*
 * Layout callback that copies the top bar's measured pixel height into shared Compose float state
 * each time it receives coordinates.
 */
package mobile.android.tribun.features.news.presentation

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates

class TopBarHeightListener(
   private val topBarHeightPx: MutableFloatState
) : Function1<LayoutCoordinates, Unit> {
   override fun invoke(coords: LayoutCoordinates) {
      topBarHeightPx.floatValue = coords.size.height.toFloat()
   }
}
