/*
 * Event list UI state holding an optional pinned event alongside the list, starting not loading
 * and empty.
 */
package mobile.android.tribun.ui.screens.home.state

import mobile.android.tribun.domain.model.Event

data class EventListState(
    val list : List<Event> = listOf(),
    val pinnedEvent : Event? = null,
    val isLoading : Boolean = false,
    val errorMessage: String? = null
)
