/*
 * Shows the first entry of the view model's live-video list as a clickable card, with a shimmer
 * placeholder while the list loads. Collecting the state flow makes the screen recompose on each
 * emission. A tap passes the entry's orientation id, xid as text and live flag to the app
 * navigator to open the player.
 */
package mobile.android.tribun.ui.screens.video.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.shared.ui.components.ShimmerVideoList
import mobile.android.tribun.viewmodels.VideoViewModel
import nbs.nucleo.android_tribun_player.presentation.navigation.NavigationProvider

@Composable
fun SingleVideoLive(
    appState: DorvanoAppState,
    viewModel: VideoViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // When the navigator is null, the safe call below makes a tap do nothing.
    val appNavigator = NavigationProvider.appNavigator

    val state by viewModel.stateVideoLiveList.collectAsState()
    if (state.isLoading) {
        ShimmerVideoList(Modifier)
    } else {
        // A loaded but empty list renders nothing, not even the box.
        if (state.list.isNotEmpty()) {
            Box(contentAlignment = Alignment.TopStart) {
                // Only index 0 is shown; any later entries are ignored here.
                CardLiveVideo(
                    state.list[0],
                    onClick = {
                        appNavigator?.navigateToPlayer(
                            context,
                            state.list[0].category.videoOrientation?.id,
                            state.list[0].xid.toString(),
                            state.list[0].isLive,
                        )
                    },
                )
            }
        }
    }
}
