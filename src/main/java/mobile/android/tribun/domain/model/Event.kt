/*
 * Holds one event's listing fields; every property is nullable, so missing values arrive as null.
 */
package mobile.android.tribun.domain.model

data class Event(
    val id: Int?,
    val alias: String?,
    val eventEnd: String?,
    val eventStart: String?,
    val fotoThumb: String?,
    val platform: String?,
    val price: Number?,
    val title: String?,
    val pinned: Int?
)
