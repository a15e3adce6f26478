/*
 * Maps deep-link key strings onto a fixed set of link kinds.
 */
package mobile.android.tribun.shared.deeplink

enum class DeepLinkType(val key: String) {
    ARTICLE("article"),
    VIDEO("video"),
    LIVE("live"),
    REWATCH("rewatch"),
    SHORT("short"),
    WEB("web"),
    PLAYLIST("playlist"),
    TRIBUNME("tribunme"),
    UNKNOWN("unknown");

    companion object {
        fun fromString(value: String?): DeepLinkType {
            // Matching ignores case, so "Live" gives LIVE; null or unmatched values give UNKNOWN.
            return values().find { it.key.equals(value, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
