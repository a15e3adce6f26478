/*
 * Loads the event list through the injected use case and exposes the result to the UI as a state
 * flow. Each call to loadEventList launches a coroutine in the view model scope. It first resets
 * the state to Loading, then maps the single result: an empty list becomes Empty, a non-empty list
 * becomes Success, and an error carries its message into Error.
 */
package mobile.android.tribun.features.event.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mobile.android.tribun.domain.usecase.GetEventUseCase
import mobile.android.tribun.features.event.presentation.state.EventState
import mobile.android.tribun.shared.common.Resource

@HiltViewModel
class EventViewModel @Inject constructor(
    private val getEventUseCase: GetEventUseCase
) : ViewModel() {

    private val _stateEventList = MutableStateFlow<EventState>(EventState.Loading)
    val stateEventList: StateFlow<EventState> = _stateEventList

    fun loadEventList() {
        viewModelScope.launch {
            // Resetting here first means a repeated call shows progress again instead of the
            // previous outcome.
            _stateEventList.value = EventState.Loading

            when (val result = getEventUseCase()) {
                is Resource.Loading -> _stateEventList.value = EventState.Loading
                is Resource.Success -> {
                    // Only emptiness decides between Empty and Success; a list with at least one
                    // event is passed on unchanged.
                    result.data.let { eventList ->
                        if (eventList.isEmpty()) {
                            _stateEventList.value = EventState.Empty()
                        } else {
                            _stateEventList.value = EventState.Success(eventList)
                        }
                    }
                }
                is Resource.Error -> _stateEventList.value = EventState.Error(result.message)
            }
        }
    }
}
