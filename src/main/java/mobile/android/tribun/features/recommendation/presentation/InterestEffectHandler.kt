/*
 * Turns recommendation effects into outcomes: Navigate records the chosen interests for analytics
 * and hands them to onSaved, Toast shows a short snackbar, anything else is dropped.
 */
package mobile.android.tribun.features.recommendation.presentation

import androidx.compose.material3.SnackbarDuration
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.recommendation.presentation.event.RecommendationEffect
import mobile.android.tribun.shared.analytics.trackInterestProperty
import mobile.android.tribun.viewmodels.AnalyticsViewModel

internal suspend fun handleInterestEffect(
    effect: RecommendationEffect,
    analyticsViewModel: AnalyticsViewModel,
    onSaved: (List<String>) -> Unit,
    appState: DorvanoAppState,
) {
    when (effect) {
        is RecommendationEffect.Navigate -> {
            // Analytics is tracked before onSaved runs.
            trackInterestProperty(analyticsViewModel, effect.data.toList())
            onSaved(effect.data.toList())
        }

        is RecommendationEffect.Toast -> {
            // Suspends until the snackbar is dismissed; the second argument is its action label,
            // chosen by isError.
            appState.snackbarHostState.showSnackbar(
                effect.message,
                if (effect.isError) "failed" else "success",
                duration = SnackbarDuration.Short,
            )
        }

        else -> Unit
    }
}
