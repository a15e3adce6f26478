/*
 * Maps a notification content-type string to an enum constant and groups the promotion kinds and
 * the video kinds into lists; OTHER belongs to neither group.
 */
package mobile.android.tribun.domain.notification.model

enum class NotificationContentType(val value: String) {
    DETAIL("detail"),
    VIDEO("video"),
    SHORT("short"),
    LIVE("live"),
    BOOKING("booking"),
    CENDERALOKA("cenderaloka"),
    TJB("tjb"),
    HEALTH("health"),
    TRAVEL("travel"),
    SHOPPING("shopping"),
    CUSTOM("custom"),
    OTHER("other");

    companion object {
        val PROMOTIONS = listOf(BOOKING, CENDERALOKA, TJB, HEALTH, TRAVEL, SHOPPING, CUSTOM)
        val VIDEOS = listOf(VIDEO, SHORT, LIVE)

        fun fromValue(value: String): NotificationContentType {
            // Matching is exact and case-sensitive, so "video" gives VIDEO but "VIDEO" falls back
            // to OTHER instead of throwing.
            return entries.find { it.value == value } ?: OTHER
        }
    }
}
