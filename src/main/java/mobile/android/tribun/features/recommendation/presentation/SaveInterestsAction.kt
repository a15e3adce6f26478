/*
 * A click action that logs the current selection as a selection-stage interest event, then asks
 * the view model to save the selected interests.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.runtime.State
import mobile.android.tribun.shared.analytics.InterestMode
import mobile.android.tribun.shared.analytics.InterestStage
import mobile.android.tribun.shared.analytics.trackInterestEvent
import mobile.android.tribun.viewmodels.AnalyticsViewModel

internal class SaveInterestsAction(
    private val analyticsViewModel: AnalyticsViewModel,
    private val interestMode: InterestMode,
    private val viewModel: RecommendationViewModel,
    private val selected: State<Set<String>>,
) : () -> Unit {
    override fun invoke() {
        trackInterestEvent(
            analyticsViewModel,
            interestMode,
            InterestStage.SELECTION,
            selected.value,
        )
        viewModel.saveSelectedInterests()
    }
}
