package mobile.android.tribun.ui.screens.news

import androidx.compose.foundation.lazy.LazyListScope

import kotlin.Unit
import kotlin.jvm.functions.Function1

// Lambda helper for rendering the shimmer row container.
internal object ShimmerContainerItems : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Requests six placeholder shimmer rows while real items are unavailable.
        lazyListScope.shimmerNews(6)
    }
}
