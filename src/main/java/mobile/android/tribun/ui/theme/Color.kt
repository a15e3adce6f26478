/*
 * Defines the app's shared colors as top-level constants in 0xAARRGGBB form, all fully opaque.
 * Theme.kt builds its color schemes and custom palette from them: BlueTribun, BlueSecondTribun and
 * Pink40 for light, Purple80, PurpleGrey80 and Pink80 for dark, and BlackTitle and BlackSubtitle
 * for custom text.
 */
package mobile.android.tribun.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Declared var, so any code can reassign it, and every later reader sees the new value.
 */
var white = Color(0xffffffff)
val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)

val Purple40 = Color(0xFF6650a4)
val PurpleGrey40 = Color(0xFF625b71)
val Pink40 = Color(0xFF7D5260)

val BlueTribun = Color(0xFF0967B2)
/**
 * BlueSecondTribun and BlackTitle share 0xFF25282B, and BorderGray, GrayYoung and DividerBorder
 * share 0xFFE8E8E8, so changing one does not change the others.
 */
val BlueSecondTribun = Color(0xFF25282B)
val BgLightGray = Color(0xFFF6F6F6)
val BorderGray = Color(0xFFE8E8E8)
val BorderGray2 = Color(0xFFB4B4B4)
val TribunRedOld = Color(0xFFB9201F)
val BlackTitle = Color(0xFF25282B)
val BlackSubtitle = Color(0xFF52575C)
val InActive = Color(0xFFA0A4A8)
val GrayYoung = Color(0xFFE8E8E8)
val BackgroundGrey = Color(0xFFF9F9FA)
val DividerBorder = Color(0xFFE8E8E8)
val YaleBlue = Color(0xFFF0F7FD)
val DarkGrey = Color(0xFF58595B)
val BgAdsColor = Color(0xFFCACCCF)
val GreyLight = Color(0xFFF9F9F9)
val TribunPrimary = Color(0xFF0066B3)
val TribunBlueLigtest = Color(0xFFE5EFF7)
val TribunRedLightest = Color(0xFFFCDDDC)
val GreyTextEventDesc = Color(0xFF9E9E9E)
val TribunLinkNews = Color(0xFF1C75BC)
