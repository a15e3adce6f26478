package mobile.android.tribun.shared.ads

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import mobile.android.tribun.shared.common.constant.RemoteConfigKeys
import nbs.nucleo.android_tribun_player.presentation.detail_video.AdsProvider

/**
 * The player's banner ads: a GAM banner slot when Remote Config `is_show_ads_video` is on,
 * nothing otherwise.
 */
class GoogleAdsProvider(
    private val remoteConfig: FirebaseRemoteConfig
) : AdsProvider {

    override fun createBannerAd(adUnitId: String): @Composable (Modifier) -> Unit = { modifier ->
        if (remoteConfig.getBoolean(RemoteConfigKeys.KEY_SHOW_ADS_VIDEO)) {
            GAMBanner(modifier = modifier, adUnitId = adUnitId)
        }
    }
}
