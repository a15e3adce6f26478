/*
 * Models what the event list can show: loading, a loaded list of events, an error with a message,
 * or empty with a default message.
 */
package mobile.android.tribun.features.event.presentation.state

import mobile.android.tribun.domain.model.Event

sealed class EventState {
    data object Loading : EventState()
    data class Success(
        val items: List<Event>
    ) : EventState()

    data class Error(
        val message: String
    ) : EventState()

    data class Empty(
        val message: String = "Belum ada event."
    ) : EventState()
}
