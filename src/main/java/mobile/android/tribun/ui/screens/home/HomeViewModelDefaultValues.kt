/*
 * Ends home loading with the given items and logs them.
 */
package mobile.android.tribun.ui.screens.home

import android.util.Log
import mobile.android.tribun.model.DynamicHomeItem

private fun HomeViewModel.applyDefaultValues(
    dataResp: List<DynamicHomeItem>,
    error: String?,
) {
    // A null error is replaced by a fallback message, so the state still shows that defaults were
    // used.
    _stateDynamicHome.value = _stateDynamicHome.value.copy(
        isLoading = false,
        data = dataResp,
        errorMessage = error
            ?: "Failed to fetch remote config, using defaults"
    )
    Log.d("HomeViewModel", "Using default Remote Config values: $dataResp")
}
