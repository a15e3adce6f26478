package mobile.android.tribun.shared.ads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.shared.ui.theme.BgAdsColor
import mobile.android.tribun.shared.ui.theme.BlackSubtitle
import mobile.android.tribun.ui.widgets.gam.SizeGAM

/*
 * Ad slots. Ad serving (Google Ad Manager) is an outside service this build does not run: each
 * slot draws a placeholder box of the slot's size labelled "Iklan".
 */

private fun SizeGAM.widthDp(): Dp = when (this) {
    SizeGAM.BANNER, SizeGAM.LARGE_BANNER -> 320.dp
    SizeGAM.MEDIUM_RECTANGLE -> 300.dp
}

private fun SizeGAM.heightDp(): Dp = when (this) {
    SizeGAM.BANNER -> 50.dp
    SizeGAM.LARGE_BANNER -> 100.dp
    SizeGAM.MEDIUM_RECTANGLE -> 250.dp
}

@Composable
private fun AdSlot(modifier: Modifier, width: Dp?, height: Dp) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Box(
            modifier = (if (width != null) Modifier.width(width) else Modifier.fillMaxWidth())
                .height(height)
                .background(BgAdsColor),
            contentAlignment = Alignment.Center
        ) {
            Text(text = "Iklan", color = BlackSubtitle, fontSize = 12.sp)
        }
    }
}

/** Ad slot of one of the standard sizes for the ad unit [adUnit]. */
@Composable
fun GAMCustomSizeBanner(modifier: Modifier, adUnit: String, size: SizeGAM) {
    AdSlot(modifier, size.widthDp(), size.heightDp())
}

/** Same slot, as called with idAd/customSize. */
@Composable
fun GAMCustomSizeBanner(idAd: String, customSize: SizeGAM, modifier: Modifier = Modifier) {
    GAMCustomSizeBanner(modifier, idAd, customSize)
}

/** Same slot, as called with adUnitId/size. */
@Composable
fun GAMCustomSizeBanner(size: SizeGAM, adUnitId: String, modifier: Modifier = Modifier) {
    GAMCustomSizeBanner(modifier, adUnitId, size)
}

/** Adaptive-width banner slot for the ad unit [adUnitId]. */
@Composable
fun GAMBanner(modifier: Modifier = Modifier, adUnitId: String) {
    AdSlot(modifier, null, 50.dp)
}
