package mobile.android.tribun.features.recommendation.presentation.constant

/**
 * Constant names are what TimeFilterSaver stores, so renaming one breaks restoring saved state.
 */
enum class TimeFilter(
    val label: String,
    val api: String // parameter key yang akan dikirim ke API
) {
    NOW("Hari ini", "now"),
    ONE_DAY("3 Hari Lalu", "3day"),
    SEVEN_DAYS("Minggu Ini", "7day")
}
