/*
 * Picks either the activity's VOD layout or its live layout for a scaffold body, and gives each
 * the current padding, playlist and user data. All inputs are captured when the object is built.
 * The State holders are read with .value only inside invoke, so each new call gets fresh
 * pagination, playlist, view-count and playing-index values. The TribunUiState and UserMeState
 * arguments stay exactly as they were passed. Each branch gets its own retry callback, built on
 * every call, and both callbacks re-request playlist videos for activity.playlistXid.
 */
package nbs.nucleo.android_tribun_player

import android.content.Context

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodLiveResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodOthersResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodResponse
import id.dorvano.videoplayer.data.tribun_detail.response.TribunRelatedVodLiveResponse

import kotlin.Pair

import nbs.nucleo.android_tribun_player.data.playlist.model.VideoItem
import nbs.nucleo.android_tribun_player.data.userme.state.UserMeState
import nbs.nucleo.android_tribun_player.utils.PaginationState
import nbs.nucleo.android_tribun_player.utils.TribunUiState

/**
 * Renders the VOD or live content inside the given content padding
 */
class ContentPaddingContent(
    private val activity: TribunNucleoDetailActivity,
    private val context: Context,
    private val detailVideoLive: TribunUiState<TribunDetailVodLiveResponse>,
    private val othersLiveResponse: TribunUiState<TribunRelatedVodLiveResponse>,
    private val userMeResponse: UserMeState,
    private val detailResponse: TribunUiState<TribunDetailVodResponse>,
    private val othersResponse: TribunUiState<TribunDetailVodOthersResponse>,
    private val liveViewCount: State<Int>,
    private val paginationState: State<PaginationState>,
    private val playlistVideos: State<List<VideoItem>>,
    private val currentPlayingPlaylistVideoIndex: State<Pair<Int, String?>>
) {
    /**
     * Because this is an operator invoke, callers can write instance(padding) as if it were a
     * content lambda.
     */
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // Live takes precedence: VOD is shown only when the content is neither live nor a rewatch,
        // so a rewatch (isLive false, isRewatch true) still goes to InitUiLive.
        if (!activity.isLive && !activity.isRewatch) {
            // The VOD branch gets the detail and related-video states but no live view count.
            activity.InitUiVod(
                context,
                contentPadding = contentPadding,
                detailVideoVod = detailResponse,
                detailVideoVodOthers = othersResponse,
                paginationState = paginationState.value,
                playlistVideos = playlistVideos.value,
                currentPlayingPlaylistVideoIndex = currentPlayingPlaylistVideoIndex.value,
                onPlaylistRetryClick = PlaylistVodRetryAction(activity),
                userMe = userMeResponse.userMe
            )
        } else {
            // Live and rewatch content both land here, and this branch also receives the unwrapped
            // live view count.
            activity.InitUiLive(
                context,
                contentPadding = contentPadding,
                detailVideoLive = detailVideoLive,
                detailVideoLiveOthers = othersLiveResponse,
                liveViewCount = liveViewCount.value,
                paginationState = paginationState.value,
                playlistVideos = playlistVideos.value,
                currentPlayingPlaylistVideoIndex = currentPlayingPlaylistVideoIndex.value,
                onPlaylistRetryClick = PlaylistLiveRetryAction(activity),
                userMe = userMeResponse.userMe
            )
        }
    }
}
