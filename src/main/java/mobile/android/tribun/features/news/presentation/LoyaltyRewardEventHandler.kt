/*
 * Shows a short success snackbar with the earned points when a loyalty reward is granted for
 * sharing or reading an article. The handler branches on the event's activity key, so each reward
 * activity gets its own message text.
 */
package mobile.android.tribun.features.news.presentation

import android.content.Context

import androidx.compose.material3.SnackbarDuration

import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.loyalty.domain.model.LoyaltyActivityKey
import mobile.android.tribun.features.loyalty.presentation.event.LoyaltyRewardEvent

class LoyaltyRewardEventHandler(private val context: Context, private val appState: DorvanoAppState) {
    suspend fun handle(event: LoyaltyRewardEvent) {
        // Any other activity key shows nothing.
        when (event.activity) {
            // The share message comes from a string resource formatted with the points, while the
            // read message below is fixed inline text.
            LoyaltyActivityKey.SHARE_ARTICLE -> appState.snackbarHostState.showSnackbar(
                message = context.getString(R.string.share_article_reward, event.points),
                actionLabel = "success",
                duration = SnackbarDuration.Short
            )

            LoyaltyActivityKey.READ_ARTICLE -> appState.snackbarHostState.showSnackbar(
                message = "Artikel selesai dibaca. +${event.points} Poin!",
                actionLabel = "success",
                duration = SnackbarDuration.Short
            )

            else -> Unit
        }
    }
}
