/*
 * Re-reads whether the current video is bookmarked into the activity's state and, for live
 * streams, also reports a view count tagged with the device identity.
 */
package nbs.nucleo.android_tribun_player

import android.content.Context
import kotlinx.coroutines.flow.update
import mobile.android.tribun.tribunkit.helper.Util

suspend fun TribunNucleoDetailActivity.refreshBookmarkedState(context: Context){
    _isBookmarkedState.update { bookmarkViewModel.isBookmarkedVideo(xid) }
    if (isLive) viewModel.liveViewCount(Util.getDeviceIdAndName(context), xid)
}
