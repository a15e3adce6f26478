/*
 * Shows a banner ad in a lazy-list item unless the user is ad-free. A user is ad-free only when
 * the subscription status id is 1 and the subscription's benefits contain the key ADS_FREE. A null
 * user, subscription, status or benefit list counts as not ad-free, so guests see the banner.
 */
package nbs.nucleo.android_tribun_player

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mobile.android.tribun.tribun_me.data.response.profile.UserProfileResponse
import nbs.nucleo.android_tribun_player.utils.orFalse

@Composable
fun LazyItemScope.ContentDetailBannerAd(
    userMe: UserProfileResponse?,
    activity: TribunNucleoDetailActivity
){
    val isAdsFree = userMe?.subscription?.let { sub ->
        sub.status?.id == 1 &&
                sub.benefits?.any {
                    it.key == "ADS_FREE"
                } == true
    } ?: false
    // Banned users get the banner even with an ad-free subscription
    if (userMe?.isBanned.orFalse() || !isAdsFree) {
        // createBannerAd returns a composable that takes a Modifier, and it is invoked here at
        // once with full width and 8 dp padding.
        activity.adsProvider.createBannerAd("/NETWORK_CODE/AD_UNIT_PATH")(
            Modifier
                .fillMaxWidth()
                .padding(8.dp)
        )
    }
}
