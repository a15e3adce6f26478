/*
 * Describes one subscription's detail as display-ready strings plus an active flag, and the
 * companion returns one fixed instance.
 */
package mobile.android.tribun.ui.screens.subscription.model

/**
 * Price, period and dates are preformatted text, so any sorting or arithmetic on them would first
 * need parsing.
 */
data class SubscriptionDetailModel(
    val packageName: String,
    val period: String,
    val isActive: Boolean,
    val paymentCode: String,
    val paymentDate: String,
    val paymentMethod: String,
    val price: String
){
    companion object {
        fun populateSubscriptionDetail(): SubscriptionDetailModel {
            return SubscriptionDetailModel(
                packageName = "Paket Bulanan",
                period = "5 Des 2024 - 5 Jan 2025",
                isActive = true,
                paymentCode = "JJZ2012223",
                paymentDate = "5 Des 2024 16:23 WIB",
                paymentMethod = "App Store",
                price = "Rp10.000"
            )
        }
    }
}
