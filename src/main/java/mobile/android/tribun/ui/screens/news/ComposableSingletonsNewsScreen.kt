/*
 * Defines two reusable composable lambdas for lazy list slots: a load-more row and a one-item
 * shimmer placeholder.
 */
package mobile.android.tribun.ui.screens.news

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import mobile.android.tribun.shared.ui.components.LoadMoreRow
import mobile.android.tribun.shared.ui.components.ShimmerNewsList

internal val lambda1 : @Composable LazyItemScope.() -> Unit = {
    LoadMoreRow()
}

/**
 * The Int index is ignored, so every item draws the same single shimmer row.
 */
internal val lambda2 : @Composable LazyItemScope.(Int) -> Unit = {
    ShimmerNewsList(count = 1)
}
