/*
 * Opens the player for the first live video in the current list state, using that video's
 * orientation id, xid and live flag.
 */
package mobile.android.tribun.ui.screens.home.components

import android.content.Context
import androidx.compose.runtime.State
import mobile.android.tribun.ui.screens.home.state.LiveVideoListState
import nbs.nucleo.android_tribun_player.presentation.navigation.AppNavigator

internal class ExploreVideoPlayerClick(
    private val appNavigator: AppNavigator?,
    private val context: Context,
    private val state: State<LiveVideoListState>,
) : Function0<Unit> {
  override fun invoke() {
    // The state is read when the click happens, not when the handler is built. An empty list
    // throws here, and a null navigator makes the click do nothing.
    appNavigator?.navigateToPlayer(
        context = context,
        videoOrientation = state.value.list[0].category.videoOrientation?.id,
        xid = state.value.list[0].xid.toString(),
        isLive = state.value.list[0].isLive,
    )
  }
}
