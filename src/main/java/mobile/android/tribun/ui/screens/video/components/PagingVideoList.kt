/*
 * Renders one lazy vertical list of paged videos. For the "semua" section, static home components
 * come first. Banner ads are placed among the paged rows, and for other sections a playlist block
 * is inserted. Banners appear only when adsEnable is true and the user's ads-free benefit is
 * false. Tapping a video opens the player with just that video, and a loading row is added while
 * the next page is being appended.
 */
package mobile.android.tribun.ui.screens.video.components

import android.content.Context
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import mobile.android.tribun.R
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.home.presentation.constant.HomeSection
import mobile.android.tribun.model.nbsxtribunx.mapper.toParcelable
import mobile.android.tribun.model.nbsxtribunx.vod.Item
import mobile.android.tribun.shared.ads.GAMCustomSizeBanner
import mobile.android.tribun.ui.widgets.gam.SizeGAM
import mobile.android.tribun.ui.playlist.list.components.PlaylistSection
import mobile.android.tribun.ui.screens.home.data.componentMap
import mobile.android.tribun.ui.screens.home.data.dataVideoLive
import mobile.android.tribun.ui.screens.video.data.SelectedPlaylistSection
import mobile.android.tribun.ui.screens.video.widgets.VideoItemVertical
import mobile.android.tribun.viewmodels.UserMeViewModel
import nbs.nucleo.android_tribun_player.model.VideoData
import nbs.nucleo.android_tribun_player.presentation.navigation.NavigationProvider
import nbs.nucleo.android_tribun_player.utils.valueOrEmpty

@Composable
fun PagingVideoList(
    lsVideo: LazyPagingItems<Item>,
    appState: DorvanoAppState,
    selectedPlaylistSection: State<SelectedPlaylistSection?>,
    adsEnable: Boolean,
    section: String,
    userMeViewModel: UserMeViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Paged rows whose index is a non-zero multiple of this value get a zone 2 banner above the
    // video: with 10, that means rows 10, 20, 30 and so on.
    val indexAds = 10
    val appNavigator = NavigationProvider.appNavigator

    // This is collected as Compose state, so a change in the benefit recomposes the list and adds
    // or removes every banner.
    val hasAdsFreeBenefit by userMeViewModel.hasAdsFreeBenefit.collectAsState()

    LazyColumn {

        // Only the "semua" section prepends the static components from dataVideoLive, above all
        // paged videos.
        if (section == "semua") {
            // The live-video ad zone is dropped when ads are disabled
            val filteredList =
                dataVideoLive.filterNot { it.uIComponent == HomeSection.VIDEO_GAM_ZONE_1.section && !adsEnable }

            items(filteredList) { item ->
                Log.d("TESTER", "Paging List ${item.uIComponent}")

                // A component whose uIComponent has no entry in componentMap renders nothing,
                // because of the safe call.
                componentMap[item.uIComponent]?.invoke(
                    appState, item.title, item.showLabelShowAll, 0, false
                )
            }
        }

        // With no key, rows are identified by position, so a shift in the paged data reuses row
        // state by index.
        items(
            count = lsVideo.itemCount,
            key = null,
            contentType = { null }
        ) { index ->
            val item = lsVideo[index]
            // Reading lsVideo[index] can trigger a page load, and a slot that is still a null
            // placeholder renders nothing at all, not even its banner.
            if (item != null) {
                // Index 0 also satisfies 0 % 10 == 0, so it is excluded explicitly to keep a
                // banner off the top.
                if (index != 0 && index % indexAds == 0) {
                    if (adsEnable && !hasAdsFreeBenefit) {
                        GAMCustomSizeBanner(
                            modifier = Modifier,
                            adUnit = stringResource(id = R.string.GAM_ZONE_2_VIDEO),
                            size = SizeGAM.MEDIUM_RECTANGLE
                        )
                    }
                }

                // Outside "semua", the playlist block and the zone 1 banner sit between the first
                // and second videos, because they are drawn inside row 1 before its video.
                if (index == 1 && section != "semua") {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start
                    ) {

                        // The playlist is shown only when a section is selected and its
                        // playlistItems list is non-null and non-empty.
                        selectedPlaylistSection.value?.let { data ->
                            data.playlistItems?.takeIf { it.isNotEmpty() }?.let { playlistItems ->
                                PlaylistSection(
                                    title = data.title,
                                    playlistItems = playlistItems,
                                    onPlaylistItemClick = { appState.navigate("PlaylistDetail?xid=$it") },
                                    onSeeAllClick = {
                                        appState.navigate("Playlist?title=${data.title}&playlistXid=${data.playlistSectionXid}")
                                    }
                                )
                            }
                        }

                        if (adsEnable && !hasAdsFreeBenefit) {
                            GAMCustomSizeBanner(
                                modifier = Modifier,
                                adUnit = stringResource(id = R.string.GAM_ZONE_1_VIDEO),
                                size = SizeGAM.MEDIUM_RECTANGLE
                            )
                        }
                    }
                }

                // If appNavigator is null, the click lambda does nothing.
                VideoItemVertical(
                    Modifier,
                    {
                        // The player receives a VideoData holding only this one item. The
                        // category's xid goes through valueOrEmpty, and the orientation id is
                        // passed through even when it is null.
                        appNavigator?.navigateToPlayer(
                            context = context,
                            videoOrientation = item.category?.videoOrientation?.id,
                            xid = item.xid.toString(),
                            data = VideoData(items = listOf(item.toParcelable())),
                            categoryXid = item.category?.xid.valueOrEmpty
                        )
                    },
                    item
                )
            }
        }

        // Only the append state is checked, so the indicator appears below the last loaded row
        // while the next page is fetched.
        if (lsVideo.loadState.append == LoadState.Loading) {
            item { LoadingIndicator() }
        }
    }
}
