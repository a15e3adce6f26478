/*
 * Declares how a video detail screen obtains a composable banner ad for an ad unit.
 */
package nbs.nucleo.android_tribun_player.presentation.detail_video

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface AdsProvider {
    fun createBannerAd(adUnitId: String): @Composable (Modifier) -> Unit
}
