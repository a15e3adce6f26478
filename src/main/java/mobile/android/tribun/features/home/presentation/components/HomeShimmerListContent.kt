/*
 * Lays out the home screen's loading placeholder as one vertical lazy list of shimmer sections.
 * The sections are spaced 18dp apart, with 12dp of bottom padding after the last.
 */
package mobile.android.tribun.features.home.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun HomeShimmer(modifier: Modifier = Modifier) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(18.dp),
        contentPadding = PaddingValues(bottom = 12.dp)
    ) {
        // Each placeholder section is its own lazy item, so sections are composed only as they
        // scroll into view.
        item { ShimmerSalutationHeader() }
        item { ShimmerSearchBar() }
        item { ShimmerSectionTitle() }
        item { HorizontalCardVideoShimmer() }
        item { ShimmerCategoryFlowSection() }
        // Later section titles pass width fractions of 0.45 and 0.38, unlike the earlier title,
        // which keeps its default.
        item { ShimmerSectionTitle(titleWidthFraction = 0.45f) }
        item { TopicForYouShimmer() }
        item { ShimmerSectionTitle(titleWidthFraction = 0.38f) }
        item { LocalExperienceShimmer() }
    }
}
