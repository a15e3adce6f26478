/*
 * Provides a fixed list of three past subscription purchases, each holding an identifier, purchase
 * time, package name, period, price and an active flag. Entries are ordered newest first, and only
 * the first one is marked active.
 */
package mobile.android.tribun.ui.screens.subscription.model

/**
 * As in the detail model, every field except isActive is preformatted text, so the newest-first
 * order comes from list position rather than from parsing the dates.
 */
data class SubscriptionHistoryModel(
    val id: String,
    val date: String,
    val packageName: String,
    val period: String,
    val price: String,
    val isActive: Boolean,
) {
    companion object {
        fun populateSubscriptionHistory(): List<SubscriptionHistoryModel> {
            return listOf(
                SubscriptionHistoryModel(
                    id = "JJZ2016529",
                    date = "4 Des 2024 16:23 WIB",
                    packageName = "Paket Bulanan",
                    period ="5 Des 2024 - 5 Jan 2025",
                    price = "Rp10.000",
                    isActive = true,
                ),
                SubscriptionHistoryModel(
                    id = "JJZ2016529",
                    date = "4 Nov 2024 16:23 WIB",
                    packageName = "Paket Bulanan",
                    period ="4 Nov 2024 - 4 Des 2024",
                    price = "Rp10.000",
                    isActive = false,
                ),
                SubscriptionHistoryModel(
                    id = "JJZ2016529",
                    date = "4 Okt 2024 16:23 WIB",
                    packageName = "Paket Bulanan",
                    period ="3 Okt 2024 - 3 Nov 2024",
                    price = "Rp10.000",
                    isActive = false,
                )
            )
        }
    }
}
