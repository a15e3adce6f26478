package mobile.android.tribun.features.recommendation.presentation

import android.content.Context

import androidx.compose.material3.SnackbarDuration

import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.loyalty.domain.model.LoyaltyActivityKey
import mobile.android.tribun.features.loyalty.presentation.event.LoyaltyRewardEvent

/**
 * Only SHARE_ARTICLE produces feedback; every other activity key is ignored without a message.
 */
internal object LoyaltyRewardEffectHandler {
    suspend fun handle(
        context: Context,
        appState: DorvanoAppState,
        event: LoyaltyRewardEvent
    ) {
        when (event.activity) {
            LoyaltyActivityKey.SHARE_ARTICLE -> {
                // Suspends until the snackbar closes; any later work waits on it.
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
