/*
 * Holds the feed's ad and interest composables. AdsBanner draws a fixed medium-rectangle ad slot
 * for the first ad unit it is given. AdPlaceholder fills space with the ad background colour, and
 * InterestBanner is a card whose button runs the caller's callback.
 */
package mobile.android.tribun.shared.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.shared.ads.GAMCustomSizeBanner
import mobile.android.tribun.shared.ui.theme.BgAdsColor
import mobile.android.tribun.shared.ui.theme.BlackSubtitle
import mobile.android.tribun.shared.ui.theme.BlueTribun
import mobile.android.tribun.shared.ui.theme.YaleBlue
import mobile.android.tribun.ui.widgets.gam.SizeGAM

/** Grey box holding an ad slot's place while the ad is absent. */
@Composable
fun AdPlaceholder(modifier: Modifier = Modifier) {
    // The box has no content, so it takes no space unless the caller's modifier gives it a size.
    Box(modifier = modifier.background(BgAdsColor))
}

/** An ad slot for the first of [adUnitIds]; nothing when not [enabled] or no unit is given. */
@Composable
fun AdsBanner(modifier: Modifier = Modifier, adUnitIds: List<String>, enabled: Boolean) {
    // Only the first id is used: listOf("a", "b") shows "a", and an empty list draws nothing.
    val adUnit = adUnitIds.firstOrNull()
    if (enabled && adUnit != null) {
        // MEDIUM_RECTANGLE gives a 300 by 250 dp slot, centred across the full width.
        GAMCustomSizeBanner(modifier, adUnit, SizeGAM.MEDIUM_RECTANGLE)
    }
}

/** Invitation to pick interests, shown when there are no recommendations yet. */
@Composable
fun InterestBanner(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The first 16 dp padding is an outer margin applied before the clip; the second is inner
    // padding inside the blue rounded background. Swapping them would move the margin inside the
    // card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(YaleBlue)
            .padding(16.dp)
    ) {
        Text(text = "Pilih topik favoritmu", fontWeight = FontWeight.Bold, fontSize = 16.sp, color = BlueTribun)
        Spacer(Modifier.height(4.dp))
        Text(
            text = "Dapatkan rekomendasi berita sesuai minatmu.",
            fontSize = 14.sp,
            color = BlackSubtitle
        )
        Spacer(Modifier.height(12.dp))
        Button(onClick = onClick, colors = ButtonDefaults.buttonColors(containerColor = BlueTribun)) {
            Text(text = "Pilih Minat")
        }
    }
}
