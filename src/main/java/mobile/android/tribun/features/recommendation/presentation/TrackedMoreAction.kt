/*
 * A click handler object that logs an interest event in UPDATE mode at the ACTION stage and then
 * runs the wrapped onMore callback.
 */
package mobile.android.tribun.features.recommendation.presentation

import mobile.android.tribun.shared.analytics.InterestMode
import mobile.android.tribun.shared.analytics.InterestStage
import mobile.android.tribun.shared.analytics.trackInterestEvent
import mobile.android.tribun.viewmodels.AnalyticsViewModel

internal class TrackedMoreAction(
    private val analyticsViewModel: AnalyticsViewModel,
    private val onMore: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Logging runs first, so it happens even if onMore throws.
        trackInterestEvent(analyticsViewModel, InterestMode.UPDATE, InterestStage.ACTION)
        onMore()
    }
}
