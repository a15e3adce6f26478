/*
 * Turns an ISO-8601 instant string into epoch milliseconds; an empty string gives 0 without
 * parsing.
 */
package id.dorvano.videoplayer.utils.datetime

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

fun String.toLongDate(): Long{
    if (length == 0) return 0
    // Instant.parse throws on text that is not an instant, such as a date with no time or offset.
    val instant = Instant.parse(this)
    return instant.toLocalDateTime(TimeZone.currentSystemDefault()).toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
}
