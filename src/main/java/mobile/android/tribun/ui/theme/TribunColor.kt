/*
 * Repeats most of Color.kt's values inside an object, so callers can write TribunColor.BlueTribun
 * and similar. These are separate properties, so editing a value in one file does not update the
 * other.
 */
package mobile.android.tribun.ui.theme

import androidx.compose.ui.graphics.Color

object TribunColor {
    val Purple80 = Color(0xFFD0BCFF)
    val PurpleGrey80 = Color(0xFFCCC2DC)
    val Pink80 = Color(0xFFEFB8C8)

    val Purple40 = Color(0xFF6650a4)
    val PurpleGrey40 = Color(0xFF625b71)
    val Pink40 = Color(0xFF7D5260)

    val BlueTribun = Color(0xFF0967B2)
    val BlueSecondTribun = Color(0xFF25282B)
    val BgLightGray = Color(0xFFF6F6F6)
    val BorderGray = Color(0xFFE8E8E8)
    val BorderGray2 = Color(0xFFB4B4B4)
    val TribunRedOld = Color(0xFFB9201F)
    val BlackSubtitle = Color(0xFF52575C)
    val InActive = Color(0xFFA0A4A8)
    val GrayYoung = Color(0xFFE8E8E8)
    val BackgroundGrey = Color(0xFFF9F9FA)
    val DividerBorder = Color(0xFFE8E8E8)
    val YaleBlue = Color(0xFFF0F7FD)
    val DarkGrey = Color(0xFF58595B)
    val BgAdsColor = Color(0xFFCACCCF)
    val GreyLight = Color(0xFFF9F9F9)
    /**
     * A var, so assigning it changes TribunColor.White for all readers. The top-level white in
     * Color.kt stays unchanged.
     */
    var White = Color(0xffffffff)
}
