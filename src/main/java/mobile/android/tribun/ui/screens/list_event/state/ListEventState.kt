/*
 * Immutable screen state; isLoading defaults to true, so the initial state reads as loading.
 */
package mobile.android.tribun.ui.screens.list_event.state

import mobile.android.tribun.model.event.Event

data class ListEventState(
    val list : List<Event> = emptyList(),
    val isLoading: Boolean = true,
    val errorMessage: String? = null
)
