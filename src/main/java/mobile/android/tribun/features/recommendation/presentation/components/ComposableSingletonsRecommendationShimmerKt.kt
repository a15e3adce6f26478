/*
 * Holds composable lambdas as fields of a singleton object, so each lambda is created once and
 * then shared. Two of them take an item index and emit nothing. One builds a card-shaped
 * placeholder from ShimmerRect calls inside a ColumnScope. The last one renders
 * RecommendationShimmer. The lambdas share no state and need no particular call order.
 */
package mobile.android.tribun.features.recommendation.presentation.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsRecommendationShimmerKt {
  /**
   * Ignores the item index and emits no content.
   */
  internal val lambda_1: @Composable LazyItemScope.(Int) -> Unit =
      { _: Int ->
      }

  /**
   * Same signature and empty body as lambda_1.
   */
  internal val lambda_2: @Composable LazyItemScope.(Int) -> Unit =
      { _: Int ->
      }

  // Card placeholder: image area followed by six text lines, the last one shorter.
  internal val cardPlaceholder: @Composable ColumnScope.() -> Unit =
      {
        ShimmerRect(
            Modifier.fillMaxWidth().aspectRatio(1.49f),
            20.dp,
        )
        Column(modifier = Modifier.padding(16.dp)) {
          // The image above is its width divided by 1.49 tall, so 298dp wide gives 200dp. The text
          // block below totals 6 × 12 + 5 × 8 = 112dp, plus 32dp of vertical padding.
          ShimmerRect(Modifier.fillMaxWidth().height(12.dp))
          Spacer(Modifier.height(8.dp))
          ShimmerRect(Modifier.fillMaxWidth().height(12.dp))
          Spacer(Modifier.height(8.dp))
          ShimmerRect(Modifier.fillMaxWidth().height(12.dp))
          Spacer(Modifier.height(8.dp))
          ShimmerRect(Modifier.fillMaxWidth().height(12.dp))
          Spacer(Modifier.height(8.dp))
          ShimmerRect(Modifier.fillMaxWidth().height(12.dp))
          Spacer(Modifier.height(8.dp))
          ShimmerRect(Modifier.fillMaxWidth(0.65f).height(12.dp))
        }
      }

  /**
   * Has no receiver or parameters.
   */
  internal val lambda_4: @Composable () -> Unit =
      {
        RecommendationShimmer()
      }
}
