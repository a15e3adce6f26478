package mobile.android.tribun.shared.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.R

/** The Inter typeface bundled as R.font.inter. */
val interFont = FontFamily(Font(R.font.inter))

/** Material typography of DorvanoTheme: the default scale set in Inter. */
val Typography = Typography(
    bodyLarge = TextStyle(fontFamily = interFont, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 24.sp),
    titleLarge = TextStyle(fontFamily = interFont, fontWeight = FontWeight.Bold, fontSize = 22.sp, lineHeight = 28.sp),
    labelSmall = TextStyle(fontFamily = interFont, fontWeight = FontWeight.Medium, fontSize = 11.sp, lineHeight = 16.sp)
)

/** Text styles of the news lists and article header. */
object TribunTextStyle {
    val titleArticle = TextStyle(fontFamily = interFont, fontWeight = FontWeight.Bold, fontSize = 22.sp, lineHeight = 30.sp, color = BlackTitle)
    val h7 = TextStyle(fontFamily = interFont, fontWeight = FontWeight.SemiBold, fontSize = 14.sp, lineHeight = 20.sp, color = BlackTitle)
    val caption = TextStyle(fontFamily = interFont, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 16.sp, color = InActive)
}

/** Space above the divider that closes an ad block in the recommendation list. */
object DividerSpacing {
    val height = 8.dp
}

/** Colour of the divider between pages of the recommendation list. */
val colorPageDevide: Color = DividerBorder

/** The palette under the names the screens use. */
object TribunColor {
    val white get() = mobile.android.tribun.shared.ui.theme.white
    @get:JvmName("getWhiteUpper")
    val White get() = mobile.android.tribun.shared.ui.theme.white
    val blueTribun = BlueTribun
    val blueSecondTribun = BlueSecondTribun
    val tribunRedOld = TribunRedOld
    val borderGray = BorderGray
    val inActive = InActive
    val backgroundGrey = BackgroundGrey
}
