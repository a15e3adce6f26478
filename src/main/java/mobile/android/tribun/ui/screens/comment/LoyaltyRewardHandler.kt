/*
 * Shows a snackbar when a loyalty reward arrives for commenting on an article, adding the earned
 * points after a pending message. The pending message is used once and then cleared; if none is
 * set, a default text is shown.
 */
package mobile.android.tribun.ui.screens.comment

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.MutableState
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.loyalty.domain.model.LoyaltyActivityKey
import mobile.android.tribun.features.loyalty.presentation.event.LoyaltyRewardEvent

internal class LoyaltyRewardHandler(
    private val appState: DorvanoAppState,
    private val pendingMessage: MutableState<String?>,
) {
    suspend operator fun invoke(event: LoyaltyRewardEvent) {
        // Rewards for other activities are ignored and leave the pending message untouched.
        if (event.activity != LoyaltyActivityKey.COMMENT_ARTICLE) return
        val message = pendingMessage.value ?: "Berhasil memberikan komentar."
        pendingMessage.value = null
        appState.snackbarHostState.showSnackbar(
            message = "$message +${event.points} Poin!",
            actionLabel = "success",
            duration = SnackbarDuration.Short,
        )
    }
}
