/*
 * Shows a short snackbar with the points earned when a loyalty reward event is for reading an
 * article; it ignores events for any other activity.
 */
package mobile.android.tribun.ui.screens.detail

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.loyalty.domain.model.LoyaltyActivityKey
import mobile.android.tribun.features.loyalty.presentation.event.LoyaltyRewardEvent

suspend fun readArticleReward(
    event: LoyaltyRewardEvent,
    context: Context,
    appState: DorvanoAppState
) {
    if (event.activity == LoyaltyActivityKey.READ_ARTICLE) {
        val pointsText = context.getString(R.string.read_article_reward, event.points)
        // showSnackbar suspends until the snackbar is dismissed or its action is used, so the
        // caller waits that long.
        appState.snackbarHostState.showSnackbar(
            message = pointsText,
            actionLabel = "success",
            withDismissAction = false,
            duration = SnackbarDuration.Short
        )
    }
}
