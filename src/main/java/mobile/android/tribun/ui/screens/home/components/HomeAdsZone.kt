/*
 * Shows a custom-size ad banner on the home screen unless the user has an ads-free benefit. The
 * flag is read from a Hilt-provided view model as Compose state, so the banner appears or
 * disappears when the flag changes.
 */
package mobile.android.tribun.ui.screens.home.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import mobile.android.tribun.shared.ads.GAMCustomSizeBanner
import mobile.android.tribun.ui.widgets.gam.SizeGAM
import mobile.android.tribun.viewmodels.UserMeViewModel

@Composable
fun HomeAdsZone(adUnit: String,size: SizeGAM,
                model: UserMeViewModel = hiltViewModel()){

    // Any change to this state triggers recomposition and re-runs the check below.
    val hasAdsFreeBenefit by model.hasAdsFreeBenefit.collectAsState()

    if (!hasAdsFreeBenefit) {
        // Adds only 8dp of vertical spacing and no horizontal inset.
        val modifier: Modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp)
        GAMCustomSizeBanner(modifier, adUnit, size)
    }
}
