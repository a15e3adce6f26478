/*
 * Handles the entry point into creating interests. It first records an analytics action event in
 * create mode. It then routes the user to the interest screen if logged in, or to login otherwise.
 */
package mobile.android.tribun.features.recommendation.presentation

import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.auth.presentation.navigation.AuthRoute
import mobile.android.tribun.features.recommendation.presentation.navigation.RecommendationRoute
import mobile.android.tribun.shared.analytics.InterestMode
import mobile.android.tribun.shared.analytics.InterestStage
import mobile.android.tribun.shared.analytics.trackInterestEvent
import mobile.android.tribun.viewmodels.AnalyticsViewModel

internal object InterestEntryHandler {
    suspend fun handle(
        analyticsViewModel: AnalyticsViewModel,
        viewModel: RecommendationViewModel,
        appState: DorvanoAppState
    ) {
        // Tracking runs before the login check, so the event is logged for guests and signed-in
        // users alike.
        trackInterestEvent(
            analytics = analyticsViewModel,
            mode = InterestMode.CREATE,
            stage = InterestStage.ACTION
        )
        if (viewModel.isLoggedIn()) {
            appState.navigateWithStack(RecommendationRoute.Interest.route)
        } else {
            // Guests go to login, with the "interest_entry" tag passed to the login route builder.
            appState.navigateWithStack(
                AuthRoute.Login.build("interest_entry")
            )
        }
    }
}
