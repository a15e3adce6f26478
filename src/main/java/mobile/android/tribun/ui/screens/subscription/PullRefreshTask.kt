/*
 * Runs the view model's full data refresh for pull-to-refresh, logs any exception instead of
 * rethrowing it, and always clears the shared refreshing flag that drives the indicator.
 */
package mobile.android.tribun.ui.screens.subscription

import android.util.Log

import androidx.compose.runtime.MutableState

class PullRefreshTask(
    private val viewModel: SubscriptionLandingViewModel,
    private val isRefreshing: MutableState<Boolean>,
) {
    suspend fun refresh() {
        try {
            viewModel.refreshAllData()
        } catch (e: Exception) {
            Log.e("SubscriptionScreen", "Error refreshing data: ${e.message}")
        } finally {
            // Always stop the pull-to-refresh indicator, even when refreshing failed
            isRefreshing.value = false
        }
    }
}
