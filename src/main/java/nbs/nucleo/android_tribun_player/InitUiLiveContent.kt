/*
 * Lays out the live detail screen by placing the activity's ContentDetail inside a full-size,
 * top-aligned column. The related live and VOD response is unwrapped from its Success state and
 * converted with toRelatedDetail before it is handed on. The view count, pagination, playlist,
 * current-index pair, load-more callback and user profile go through unchanged.
 */
package nbs.nucleo.android_tribun_player

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import id.dorvano.videoplayer.data.tribun_detail.response.TribunRelatedVodLiveResponse
import mobile.android.tribun.tribun_me.data.response.profile.UserProfileResponse
import nbs.nucleo.android_tribun_player.data.playlist.model.VideoItem
import nbs.nucleo.android_tribun_player.presentation.detail_video.toRelatedDetail
import nbs.nucleo.android_tribun_player.utils.PaginationState
import nbs.nucleo.android_tribun_player.utils.TribunUiState

@Composable
internal fun InitUiLiveContent(
    othersLiveResponse: TribunUiState<TribunRelatedVodLiveResponse>,
    activity: TribunNucleoDetailActivity,
    context: Context,
    contentPadding: PaddingValues,
    liveViewCount: Int?,
    paginationState: PaginationState,
    playlistVideos: List<VideoItem>,
    currentPlayingPlaylistVideoIndex: Pair<Int, String>,
    onLoadMorePlaylistVideos: () -> Unit,
    userMe: UserProfileResponse?,
) {
    // Fills the available space and stacks from the top start, so ContentDetail begins at the top
    // edge.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Expects othersLiveResponse to already be TribunUiState.Success; any other state makes
        // the cast throw. When its data is null, othersVideosResponse is passed as null.
        activity.ContentDetail(
            context = context,
            contentPadding = contentPadding,
            othersVideosResponse = (othersLiveResponse as TribunUiState.Success<TribunRelatedVodLiveResponse>).data?.toRelatedDetail(),
            liveViewCount = liveViewCount,
            paginationState = paginationState,
            playlistVideos = playlistVideos,
            currentVideoIndex = currentPlayingPlaylistVideoIndex,
            onLoadMorePlaylistVideos = onLoadMorePlaylistVideos,
            userMe = userMe
        )
    }
}
