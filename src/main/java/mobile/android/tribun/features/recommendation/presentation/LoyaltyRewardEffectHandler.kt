/*
 * Shows a short "success" snackbar when a loyalty reward event comes from sharing an article, with
 * the formatted reward text carrying the event's points; events for other activities do nothing.
 * As in the bookmark handler, the logic exists as an invokable instance holding context and app
 * state and as a companion function that receives them on each call.
 */
package mobile.android.tribun.features.recommendation.presentation

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.R
import mobile.android.tribun.features.loyalty.domain.model.LoyaltyActivityKey
import mobile.android.tribun.features.loyalty.presentation.event.LoyaltyRewardEvent

internal class LoyaltyRewardEffectHandler(
    private val context: Context,
    private val appState: DorvanoAppState
) : suspend (LoyaltyRewardEvent) -> Unit {
    override suspend fun invoke(event: LoyaltyRewardEvent) {
        when (event.activity) {
            LoyaltyActivityKey.SHARE_ARTICLE -> {
                // The points fill the format argument of share_article_reward, and the call
                // suspends until the snackbar is dismissed, so the caller waits for it.
                appState.snackbarHostState.showSnackbar(
                    context.getString(R.string.share_article_reward, event.points),
                    "success",
                    duration = SnackbarDuration.Short
                )
            }

            else -> Unit
        }
    }

    companion object {
        suspend fun handle(
            context: Context,
            appState: DorvanoAppState,
            event: LoyaltyRewardEvent
        ) {
            when (event.activity) {
                LoyaltyActivityKey.SHARE_ARTICLE -> {
                    // Named arguments give the same snackbar as invoke.
                    appState.snackbarHostState.showSnackbar(
                        message = context.getString(
                            R.string.share_article_reward,
                            event.points
                        ),
                        actionLabel = "success",
                        withDismissAction = false,
                        duration = SnackbarDuration.Short
                    )
                }
                else -> Unit
            }
        }
    }
}
