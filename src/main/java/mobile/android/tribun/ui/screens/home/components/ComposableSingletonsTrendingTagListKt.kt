/*
 * Provides one reusable lazy-item placeholder that draws a shimmer horizontal list.
 */
package mobile.android.tribun.ui.screens.home.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import mobile.android.tribun.shared.ui.components.ShimmerHorizontalList

internal object ComposableSingletonsTrendingTagListKt {
    /**
     * The Int index is ignored, so every item renders the same shimmer.
     */
    internal val lambda_1: @Composable LazyItemScope.(Int) -> Unit = @Composable { _ ->
        ShimmerHorizontalList() 
    }
}
