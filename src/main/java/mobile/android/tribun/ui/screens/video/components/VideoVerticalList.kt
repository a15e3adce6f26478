/*
 * Shows a vertical list of videos from the view model's state. While that state is loading it
 * draws five shimmer placeholders; otherwise it draws one tappable row per item. A tap opens the
 * player with the tapped item's xid and the whole list converted to parcelables, so the player
 * gets the selected video together with the full list.
 */
package mobile.android.tribun.ui.screens.video.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import mobile.android.tribun.model.nbsxtribunx.mapper.toParcelable
import mobile.android.tribun.shared.ui.components.ShimmerVideoList
import mobile.android.tribun.ui.screens.video.widgets.VideoItemVertical
import mobile.android.tribun.viewmodels.VideoViewModel
import nbs.nucleo.android_tribun_player.presentation.navigation.NavigationProvider

@Composable
fun VideoVerticalList(model: VideoViewModel = hiltViewModel()) {
    // Reading the collected state makes this composable redraw each time the state flow emits a
    // new value.
    val state by model.stateVideoVerticalList.collectAsState()
    val context = LocalContext.current
    // The navigator may be null, and the safe call below then makes taps do nothing.
    val appNavigator = NavigationProvider.appNavigator

    if (state.isLoading) {
        Column {
            // Mostrar shimmer mientras carga
            repeat(5) { // Muestra 5 placeholders para simular una lista de videos
                ShimmerVideoList(Modifier)
            }
        }
    } else {
        // If loading has finished and the list is empty, nothing is drawn.
        if (state.list.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
            ) {
                // A plain Column builds every item at once. The video orientation is read through
                // nullable category links, so it may be passed as null.
                state.list.forEach { item ->

                    VideoItemVertical(
                        modifier = Modifier, onClick = {

                            val videoOrientationId = item.category?.videoOrientation?.id

                            appNavigator?.navigateToPlayer(
                                context = context,
                                videoOrientation = videoOrientationId,
                                xid = item.xid.toString(),
                                data = state.list.toParcelable()
                            )
                        }, item = item
                    )



                }
            }
        }
    }
}
