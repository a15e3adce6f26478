/*
 * Builds a centre-aligned top app bar with no title, the back button as its navigation icon and
 * the tracked more button as its action.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import mobile.android.tribun.viewmodels.AnalyticsViewModel

@Composable
internal fun RecommendationTopBar(
    scrollBehavior: TopAppBarScrollBehavior,
    onBack: () -> Unit,
    analyticsViewModel: AnalyticsViewModel,
    onMore: () -> Unit
) {
    CenterAlignedTopAppBar(
        title = {},
        navigationIcon = { NavigationBackButton(onBack) },
        actions = { MoreActionButton(analyticsViewModel, onMore) },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color.Transparent,
            scrolledContainerColor = Color.Transparent,
            titleContentColor = Color.White
        ),
        scrollBehavior = scrollBehavior
    )
}
