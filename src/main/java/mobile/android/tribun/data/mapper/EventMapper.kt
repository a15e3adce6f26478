/*
 * Converts remote event records into domain events by copying each field one to one.
 */
package mobile.android.tribun.data.mapper

import mobile.android.tribun.data.remote.model.EventDto
import mobile.android.tribun.domain.model.Event

fun EventDto.toDomain(): Event {
    return Event(
        id = id,
        title = title,
        price = price,
        alias = alias,
        eventEnd = eventEnd,
        eventStart = eventStart,
        fotoThumb = fotoThumb,
        platform = platform,
        pinned = pinned
    )
}

/**
 * A null list maps to an empty list, so callers never have to check for null.
 */
fun List<EventDto>?.toDomainList(): List<Event> {
    return this?.map { it.toDomain() } ?: emptyList()
}
