/*
 * Refreshes the subscription history through the view model and logs any exception instead of
 * letting it escape to the caller.
 */
package mobile.android.tribun.ui.screens.subscription

import android.util.Log

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

private class RefreshDataAction(
    private val viewModel: SubscriptionHistoryViewModel,
    private val isRefreshing: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.refreshData()
        } catch (e: Exception) {
            Log.e("SubscriptionHistoryScreen", "Error refreshing data: ${e.message}")
        } finally {
            // This runs after success and failure alike, so the refreshing flag is always cleared
            // and the indicator cannot stay on.
            isRefreshing.value = false
        }
    }
}
