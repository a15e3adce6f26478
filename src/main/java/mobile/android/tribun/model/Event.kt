/*
 * Holds nullable event fields; banner is an Int, every other field a string.
 */
package mobile.android.tribun.model

data class Event(
    val title: String?,
    val banner: Int?,
    val dateSchedule: String?,
    val timeSchedule: String?,
    val price: String?
)
