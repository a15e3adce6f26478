/*
 * Formats view counts with short Indonesian suffixes and money as Indonesian rupiah, and maps a
 * null Int to zero.
 */
package mobile.android.tribun.shared.common.utils

import java.text.NumberFormat
import java.util.Locale

fun formatViews(viewsCount: Int): String {
    return when {
        // Example: 1_500_000 gives 1.5 and "1.5jt Ditonton"; 2_000_000 gives "2.0", which is
        // trimmed to "2jt Ditonton".
        viewsCount >= 1_000_000 -> "${(viewsCount / 1_000_000.0).format(1)}jt Ditonton"
        viewsCount >= 1_000 -> "${(viewsCount / 1_000.0).format(1)}rb Ditonton"
        else -> "$viewsCount Ditonton"
    }
}

private fun Double.format(digits: Int): String {
    // Formatting follows the default locale, which may use a comma as the separator, so both '.'
    // and ',' are trimmed after the trailing zeros.
    return "%.${digits}f".format(this).trimEnd('0').trimEnd('.', ',')
}

fun moneyFormat(amount: Number, withFraction: Boolean = false): String {
    val currency = NumberFormat.getCurrencyInstance(Locale("in", "ID"))
    if (!withFraction) {
        currency.minimumFractionDigits = 0
        // Both limits are zeroed so amounts are rounded to whole rupiah with no fraction part.
        currency.maximumFractionDigits = 0
    }

    return currency.format(amount)
}

fun Int?.orZero() = this ?: 0
