/*
 * Maps trial-period unit strings to enum entries, and each entry to an Indonesian unit word;
 * fromValue matches exactly and case-sensitively, so "Week" yields null.
 */
package mobile.android.tribun.ui.screens.subscription.components

enum class FreeTrialPeriod(val value: String) {
    DAY("day"), WEEK("week"), MONTH("month"), YEAR("year");

    fun getUnitLabel(): String = when (this) {
        DAY -> "hari"
        WEEK -> "minggu"
        MONTH -> "bulan"
        YEAR -> "tahun"
    }

    companion object {
        fun fromValue(value: String): FreeTrialPeriod? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
