package mobile.android.tribun.tribun_me.screen.detail.component

import androidx.compose.ui.text.font.FontFamily

/**
 * Font of the post menu labels. No Montserrat font file is bundled in res/font, so the platform
 * default family stands in for it.
 */
internal val MontserratFontFamily: FontFamily = FontFamily.Default
