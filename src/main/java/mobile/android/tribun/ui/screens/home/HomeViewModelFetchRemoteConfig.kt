/*
 * Stores fetched home items as the current state, ending loading and clearing any earlier error so
 * a stale message is not shown.
 */
package mobile.android.tribun.ui.screens.home

import android.util.Log
import mobile.android.tribun.model.DynamicHomeItem

private fun HomeViewModel.storeRemoteConfig(dataResp: List<DynamicHomeItem>) {
    _stateDynamicHome.value = _stateDynamicHome.value.copy(
        isLoading = false,
        data = dataResp,
        errorMessage = null
    )
    Log.d("HomeViewModel", "Fetched Remote Config data: $dataResp")
}
