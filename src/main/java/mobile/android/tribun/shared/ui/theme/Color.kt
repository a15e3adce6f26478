/*
 * Declares the app's fixed colours as ARGB Color values, plus a lookup from letters to hex colour
 * strings. Purple80 and PurpleGrey80 feed the dark scheme in Theme.kt, while BlueTribun and
 * BlueSecondTribun feed the light one.
 */
package mobile.android.tribun.shared.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * white is a var, so any code may reassign it at runtime; every other colour here is a val.
 */
var white = Color(0xFFFFFFFF)

val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)
val Purple40 = Color(0xFF6650a4)
val PurpleGrey40 = Color(0xFF625b71)
val Pink40 = Color(0xFF7D5260)

val BlueTribun = Color(0xFF0967B2)
val BlueSecondTribun = Color(0xFF25282B)

val BgLightGray = Color(0xFFF6F6F6)
val BgAdsColor = Color(0xFFCACCCF)


val BorderGray = Color(0xFFE8E8E8)
val BorderGray2 = Color(0xFFB4B4B4)

val TribunRedOld = Color(0xFFB9201F)

/**
 * Same value as BlueSecondTribun and the light title colour in Theme.kt.
 */
val BlackTitle = Color(0xFF25282B)
val BlackSubtitle = Color(0xFF52575C)
val InActive = Color(0xFFA0A4A8)
val GrayYoung = Color(0xFFE8E8E8)
val BackgroundGrey = Color(0xFFF9F9FA)
val DividerBorder = Color(0xFFE8E8E8)
val YaleBlue = Color(0xFFF0F7FD)

val DarkGrey = Color(0xFF58595B)

val GreyLight = Color(0xFFF9F9F9)
val TribunPrimary = Color(0xFF0066B3)
val TribunBlueLigtest = Color(0xFFE5EFF7)
val TribunRedLightest = Color(0xFFFCDDDC)
val GreyTextEventDesc = Color(0xFF9E9E9E)
val TribunLinkNews = Color(0xFF1C75BC)

/**
 * Values are six-digit hex strings with no leading # or alpha, so callers must parse them; only
 * uppercase A to Z are keys, so other characters get null from get.
 */
val letterColorMap = mapOf(
    'A' to "FF69B4",
    'B' to "8B9467",
    'C' to "4B0082",
    'D' to "FFA07A",
    'E' to "008000",
    'F' to "CD5C5C",
    'G' to "FFD700",
    'H' to "808080",
    'I' to "1A1D23",
    'J' to "800080",
    'K' to "000080",
    'L' to "FF0000",
    'M' to "2F4F4F",
    'N' to "343A40",
    'O' to "FFC0CB",
    'P' to "800000",
    'Q' to "008080",
    'R' to "0000FF",
    'S' to "C0C0C0",
    'T' to "808000",
    'U' to "FF0033",
    'V' to "33CC33",
    'W' to "660066",
    'X' to "CC33CC",
    'Y' to "33CCCC",
    'Z' to "666666"
)
