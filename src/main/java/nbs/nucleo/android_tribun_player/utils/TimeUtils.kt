package nbs.nucleo.android_tribun_player.utils

/**
 * "5 menit lalu" style age of an ISO-8601 date with offset; empty for a null or unreadable date.
 */
fun formatRelativeTime(isoString: String?): String =
    mobile.android.tribun.tribunkit.helper.Util.formatRelativeTime(isoString)
