/*
 * Fetches events from the repository on an IO coroutine and publishes loading, list and error
 * updates through one observable state flow.
 */
package mobile.android.tribun.ui.screens.list_event

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mobile.android.tribun.repositories.HomeRepository
import mobile.android.tribun.ui.screens.list_event.state.ListEventState

class ListEventViewModel @Inject constructor(
    private val homeRepository: HomeRepository
) : ViewModel()  {
    private val _stateEventList = MutableStateFlow(ListEventState())
    /**
     * Read-only view of the state, so only this class can change it.
     */
    val stateEventList: StateFlow<ListEventState> = _stateEventList

    fun loadEventList() {
        viewModelScope.launch(Dispatchers.IO) {
            // Clears any earlier error but keeps the previous list while the new request runs.
            _stateEventList.value = _stateEventList.value.copy(isLoading = true, errorMessage = null)
            try {
                val response = homeRepository.getEventList()
                Log.d("ListEventViewModel", "loadEventList $response")
                _stateEventList.value = _stateEventList.value.copy(
                    list = response.data,
                )
            } catch (e: Exception) {
                // On failure only the message is set, so the last loaded list stays visible.
                _stateEventList.value = _stateEventList.value.copy(errorMessage = "An error occurred: ${e.message}")
            } finally {
                // Runs after both success and failure, so loading always ends.
                _stateEventList.value = _stateEventList.value.copy(isLoading = false)
            }
        }
    }
}
