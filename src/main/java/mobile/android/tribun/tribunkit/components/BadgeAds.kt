/*
 * Draws a small white "Ads" label with black text in the top-right corner of the area set by the
 * caller's modifier, so it can sit on top of ad content.
 */
package mobile.android.tribun.tribunkit.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.tribunkit.R
import mobile.android.tribun.tribunkit.themes.BlackTitle as blackTitle

@Composable
fun BadgeAds(modifier: Modifier = Modifier) {
  // This box takes the caller's modifier and wraps its content unless that modifier sets a size,
  // so the top-right placement only shows when the caller gives it a larger area.
  Box(modifier = modifier) {
      Box(
          modifier = Modifier
              .align(Alignment.TopEnd)
              .background(Color.White, RoundedCornerShape(2.dp))
              .padding(horizontal = 8.dp, vertical = 4.dp)
      ) {
          Text(
                  text = "Ads",
                  color = blackTitle,
                  fontSize = 10.sp,
                  fontWeight = FontWeight.Normal,
                  fontFamily = FontFamily(Font(R.font.inter))
          )
      }
  }
}
