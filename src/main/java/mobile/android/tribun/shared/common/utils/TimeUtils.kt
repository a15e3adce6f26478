package mobile.android.tribun.shared.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import mobile.android.tribun.utils.Util

/** Relative Indonesian time ("3 jam lalu") of an ISO-8601 date with offset; "" when unparseable. */
fun String.formatTimeAgo(): String = Util.formatTimeAgo(this)

@JvmName("formatTimeAgoOf")
fun formatTimeAgo(publishDate: String): String = publishDate.formatTimeAgo()

/** Current instant as ISO-8601 UTC, e.g. 2025-01-31T09:15:00Z. */
fun nowIsoUtc(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date())

/** Today's date on the device clock and zone as yyyy-MM-dd; changes at local midnight. */
fun todayDateKey(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

/**
 * An ISO-8601 timestamp ("2025-01-31T09:15:00Z", with or without fraction or offset) as
 * "31 Jan 2025, 16:15" in the device zone with Indonesian month names; "-" when null or unparseable.
 */
fun String?.toFormattedDateTime(): String {
    if (this.isNullOrBlank()) return "-"
    val patterns = listOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss")
    for (pattern in patterns) {
        val date = try {
            SimpleDateFormat(pattern, Locale.US).parse(this)
        } catch (e: Exception) {
            null
        } ?: continue
        return SimpleDateFormat("dd MMM yyyy, HH:mm", Locale("in", "ID")).format(date)
    }
    return "-"
}

/** Relative Indonesian time ("5 menit lalu") of an ISO-8601 date with offset; "" when unparseable. */
fun String.formatRelativeTime(): String = Util.formatRelativeTime(this)

@JvmName("formatRelativeTimeOf")
fun formatRelativeTime(isoString: String?): String = Util.formatRelativeTime(isoString)
