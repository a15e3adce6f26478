/*
 * Places the more-actions button inside a row scope such as the app bar actions; its click is
 * wrapped so an interest-update event is logged before onMore runs.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import mobile.android.tribun.features.recommendation.presentation.components.RoundIconButtonWhite
import mobile.android.tribun.viewmodels.AnalyticsViewModel

@Composable
internal fun RowScope.MoreActionButton(
    analyticsViewModel: AnalyticsViewModel,
    onMore: () -> Unit
) {
    RoundIconButtonWhite(
        onClick = TrackedMoreAction(analyticsViewModel, onMore),
        content = {}
    )
}
