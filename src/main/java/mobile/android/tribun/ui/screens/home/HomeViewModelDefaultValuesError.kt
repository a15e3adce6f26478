/*
 * Ends home loading after a failure by clearing the item list and storing the exception's message
 * in the state.
 */
package mobile.android.tribun.ui.screens.home

import android.util.Log

private fun HomeViewModel.applyDefaultValuesError(e: Exception) {
    _stateDynamicHome.value = _stateDynamicHome.value.copy(
        isLoading = false,
        data = emptyList(),
        errorMessage = "Failed to handle default values: ${e.message}"
    )
    Log.e("HomeViewModel", "Error handling default values: ${e.message}")
}
