/*
 * Picks what the video screen shows from the paging refresh state. While the first page loads it
 * shows a shimmer placeholder, and when nothing has loaded it shows an unavailable message.
 * Otherwise it shows either a two-column portrait grid or PagingVideoList, depending on the
 * selected section's orientation. In the grid, each tapped tile hands the whole paged list and its
 * own index to the player navigator. Both State arguments are read through value during
 * composition, so a change of selected section recomposes this choice.
 */
package mobile.android.tribun.ui.screens.video.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.model.nbsxtribunx.mapper.toParcelable
import mobile.android.tribun.model.nbsxtribunx.vod.Item
import mobile.android.tribun.shared.ui.components.ShimmerVideoList
import mobile.android.tribun.ui.screens.video.data.SelectedPlaylistSection
import mobile.android.tribun.ui.screens.video.data.SelectedSection
import mobile.android.tribun.ui.screens.video.widgets.VideoItemPortrait
import mobile.android.tribun.ui.widgets.VideoNotAvailable
import nbs.nucleo.android_tribun_player.presentation.navigation.NavigationProvider

@Composable
fun HandleVideoListContent(
    lsVideo: LazyPagingItems<Item>,
    selectedSectionVid: State<SelectedSection>,
    selectedPlaylistSection: State<SelectedPlaylistSection?>,
    appState: DorvanoAppState,
    adsEnable: Boolean,
    section: String?
) {

    val context = LocalContext.current
    val appNavigator = NavigationProvider.appNavigator

    // Only the refresh state decides the branch; append progress or errors never change it. Error
    // is handled like NotLoading, so a failed refresh with no items shows the unavailable message,
    // while one with items still renders them.
    when (lsVideo.loadState.refresh) {
        is LoadState.Loading -> {
            // The placeholder always has five rows, whatever the page size.
            ShimmerVideoList(count = 5)

        }

        is LoadState.Error, is LoadState.NotLoading -> {
            when {
                lsVideo.itemCount == 0 -> {

                    VideoNotAvailable()

                }

                // Orientations other than "1" are shown as a two-column portrait grid
                selectedSectionVid.value.orientationId.isNotEmpty() && selectedSectionVid.value.orientationId != "1" -> {
                    LazyVerticalGrid(
                        modifier = Modifier.fillMaxSize(),
                        columns = GridCells.Fixed(2),
                        contentPadding = PaddingValues(8.dp)
                    ) {
                        // Indexing lsVideo lets paging load further pages as tiles are reached; a
                        // null placeholder at an index draws nothing.
                        items(lsVideo.itemCount) { index ->
                            lsVideo[index]?.let {
                                VideoItemPortrait(it) {
                                    // A null navigator makes the tap do nothing. The index lets
                                    // the player find the tapped video inside the list passed as
                                    // data.
                                    appNavigator?.navigateToPlayer(
                                        context = context,
                                        videoOrientation = it.category?.videoOrientation?.id,
                                        xid = it.xid.toString(),
                                        data = lsVideo.toParcelable(),
                                        categoryXid = selectedSectionVid.value.categoryXid,
                                        itemClickIndex = index
                                    )
                                }
                            }
                        }
                    }
                }

                else -> {
                    // A null section is passed on as an empty string.
                    PagingVideoList(lsVideo, appState, selectedPlaylistSection, adsEnable, section.orEmpty())
                }
            }

        }

        else -> Unit
    }
}
