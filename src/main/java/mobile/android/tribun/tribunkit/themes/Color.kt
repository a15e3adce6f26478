package mobile.android.tribun.tribunkit.themes

import androidx.compose.ui.graphics.Color

var white = Color(0xFFFFFFFF)
val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)

val Purple40 = Color(0xFF6650a4)
val PurpleGrey40 = Color(0xFF625b71)
val Pink40 = Color(0xFF7D5260)

/**
 * Colors here are ARGB literals, and the leading FF makes them fully opaque.
 */
val BlueTribun = Color(0xFF0967B2)
val BlueSecondTribun = Color(0xFF25282B)

val BgLightGray = Color(0xFFF6F6F6)

val BorderGray = Color(0xFFE8E8E8)
val BorderGray2 = Color(0xFFB4B4B4)

val TribunRedOld = Color(0xFFB9201F)


val BlackTitle = Color(0xFF25282B)
val BlackSubtitle = Color(0xFF52575C)
val InActive = Color(0xFFA0A4A8)

/**
 * Same value as BorderGray and DividerBorder, but each name changes on its own.
 */
val GrayYoung = Color(0xFFE8E8E8)
val BackgroundGrey = Color(0xFFF9F9FA)
val DividerBorder = Color(0xFFE8E8E8)

val YaleBlue = Color(0xFFF0F7FD)

val DarkGrey =  Color(0xFF58595B)


val BgAdsColor = Color(0xFFCACCCF)

val GreyLight = Color(0xFFF9F9F9)



/**
 * Keys are only uppercase A–Z, so lowercase letters, digits and other characters get null from a
 * lookup. Values are six-digit RGB hex with no '#' or alpha, so an opaque alpha must be added when
 * parsing. For example, "FF69B4" becomes 0xFFFF69B4.
 */
val letterColorMap = mapOf(
    'A' to "FF69B4",  // Pink for A
    'B' to "8B9467",  // Sage Green for B
    'C' to "4B0082",  // Indigo for C
    'D' to "FFA07A",  // Light Salmon for D
    'E' to "008000",  // Green for E
    'F' to "CD5C5C",  // Indian Red for F
    'G' to "FFD700",  // Gold for G
    'H' to "808080",  // Gray for H
    'I' to "1A1D23",  // Dark Charcoal for I
    'J' to "800080",  // Purple for J
    'K' to "000080",  // Navy for K
    'L' to "FF0000",  // Red for L
    'M' to "2F4F4F",  // Dark Slate Gray for M
    'N' to "343A40",  // Deep Graphite for N
    'O' to "FFC0CB",  // Pink for O
    'P' to "800000",  // Maroon for P
    'Q' to "008080",  // Teal for Q
    'R' to "0000FF",  // Blue for R
    'S' to "C0C0C0",  // Silver for S
    'T' to "808000",  // Olive for T
    'U' to "FF0033",  // Electric Red for U
    'V' to "33CC33",  // Emerald Green for V
    'W' to "660066",  // Deep Plum for W
    'X' to "CC33CC",  // Magenta for X
    'Y' to "33CCCC",  // Turquoise for Y
    'Z' to "666666"   // Gray for Z
)
val TribunPrimary = Color(0xFF0066B3)
val TribunBlueLigtest = Color(0xFFE5EFF7)
val TribunRedLightest = Color(0xFFFCDDDC)




val GreyTextEventDesc = Color(0xFF9E9E9E)


val TribunLinkNews = Color(0xFF1C75BC)
