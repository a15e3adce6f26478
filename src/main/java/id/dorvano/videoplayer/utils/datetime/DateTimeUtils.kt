/*
 * Holds an Instant made from epoch seconds and reports its calendar year in UTC, e.g.
 * fromEpoch(0).year is 1970; build it only through fromEpoch, because the bare constructor leaves
 * instant unset and reading year then throws.
 */
package id.dorvano.videoplayer.utils.datetime

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class DateTimeUtils {
    private lateinit var instant: Instant

    val year: Int
        get() = instant.toLocalDateTime(TimeZone.UTC).year

    companion object {
        fun fromEpoch(epochSecond: Long): DateTimeUtils {
            return DateTimeUtils().apply {
                instant = Instant.fromEpochSeconds(epochSecond)
            }
        }
    }
}
