/*
 * Supplies the player module's LimitContent with a composable lambda. The lambda logs a debug
 * message and then shows ContentLimitation, passing the caller's onFinish callback through
 * unchanged.
 */
package mobile.android.tribun.repositories

import android.util.Log
import androidx.compose.runtime.Composable
import javax.inject.Inject
import mobile.android.tribun.ui.general.ContentLimitation
import nbs.nucleo.android_tribun_player.presentation.detail_video.LimitContent

class ContentLimitProvider @Inject constructor() : LimitContent {
    override fun contentLimit(onFinish: (Boolean) -> Unit): @Composable () -> Unit {
        return {
            Log.d("ContentLimitProvider", "contentLimit called")
                ContentLimitation(onFinish = onFinish)
        }
    }
}
