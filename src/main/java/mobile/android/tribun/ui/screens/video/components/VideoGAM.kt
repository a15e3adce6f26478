/*
 * Renders a custom-size ad banner for the given ad unit unless the user has an ads-free benefit,
 * read from a Hilt-provided view model.
 */
package mobile.android.tribun.ui.screens.video.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import mobile.android.tribun.shared.ads.GAMCustomSizeBanner
import mobile.android.tribun.ui.widgets.gam.SizeGAM
import mobile.android.tribun.viewmodels.UserMeViewModel

@Composable
fun VideoGAM(
    sizeGAM: SizeGAM,
    adUnit: String,
    userMeViewModel: UserMeViewModel = hiltViewModel(),
) {
    val hasAdsFreeBenefit by userMeViewModel.hasAdsFreeBenefit.collectAsState()
    // Since the flag is collected as state, the banner is added or removed on recomposition
    // whenever it changes.
    if (!hasAdsFreeBenefit) {
        GAMCustomSizeBanner(
            modifier = Modifier,
            idAd = adUnit,
            customSize = sizeGAM,
        )
    }
}
