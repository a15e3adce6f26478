/*
 * Builds the fixed list of subscription benefits, each pairing a drawable resource id with display
 * text. The companion function returns a new four-item list on every call and keeps no shared
 * state.
 */
package mobile.android.tribun.ui.screens.subscription.model

import mobile.android.tribun.R

/**
 * icon holds an Android drawable resource id from R.drawable, not an image, so it must be resolved
 * against app resources before it can be drawn.
 */
data class SubscriptionBenefitModel(
    val icon: Int,
    val title: String
){
    companion object {
        fun populateListBenefit(): List<SubscriptionBenefitModel> {
            return listOf(
                SubscriptionBenefitModel(
                    icon = R.drawable.ic_check_green,
                    title = "Bebas Iklan, Baca Berita Tanpa Gangguan",
                ),
                SubscriptionBenefitModel(
                    icon = R.drawable.ic_check_green,
                    title = "Personalisasi Live Breaking News",
                ),
                SubscriptionBenefitModel(
                    icon = R.drawable.ic_check_green,
                    title = "Voucher Event Seru di TribunBooking",
                ),
                SubscriptionBenefitModel(
                    icon = R.drawable.ic_check_green,
                    title = "Promosi Gratis dengan Voucher Iklan Premium",
                )
            )
        }
    }
}
