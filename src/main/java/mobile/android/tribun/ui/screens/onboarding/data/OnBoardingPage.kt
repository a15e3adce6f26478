/*
 * Describes the onboarding pages as singleton subclasses of a sealed class, each holding a
 * drawable resource id, a title, a description and a flag, so callers can match on them
 * exhaustively.
 */
package mobile.android.tribun.ui.screens.onboarding.data

import mobile.android.tribun.R

sealed class OnBoardingPage(
    val image: Int,
    val title: String,
    val description: String,
    val showLocation: Boolean = false
) {
    object First : OnBoardingPage(
        image = R.drawable.turn_on_location,
        title = "Nyalakan Lokasi",
        description = "Biar update yang Kamu terima sesuai dengan lokasi Kamu berada.",
    )

    /**
     * Of the pages here, only Second sets showLocation to true; First and Third keep the default
     * false.
     */
    object Second : OnBoardingPage(
        image = R.drawable.location_success,
        title = "Hore! Lokasi Sudah Aktif!",
        description = "Yeay! Siap-siap dapat rekomendasi dan\nupdatenya, ya.",
        showLocation = true
    )

    object Third : OnBoardingPage(
        image = R.drawable.undraw_happy_announcement,
        title = "Selamat Datang di DorvaNo",
        description = "Nikmati pengalaman mendapatkan berita, video, hingga event lokal dan jadilah bagian dari komunitas kebanggaan daerahmu."
    )
}
