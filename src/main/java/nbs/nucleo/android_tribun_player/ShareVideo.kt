/*
 * Shares the current video's URL after logging a share analytics event for whichever detail
 * response, VOD or live, has loaded successfully.
 */
package nbs.nucleo.android_tribun_player

import nbs.nucleo.android_tribun_player.analytics.TrackDetailVOD
import nbs.nucleo.android_tribun_player.utils.TribunUiState
import nbs.nucleo.android_tribun_player.viewmodel.TribunDetailVodViewModel

internal fun TribunNucleoDetailActivity.shareVideo(viewModel: TribunDetailVodViewModel, xid: String) {
    // Tracking share URL for current VOD and VODLive
    val vodState = viewModel.detailVodResponse.value
    val vodLiveState = viewModel.detailVodLiveResponse.value
    // The VOD branch is checked first, so when both responses are Success only the VOD event is
    // tracked.
    when{
        vodState is TribunUiState.Success -> {
            // A Success with null data returns from the whole function, so the share call below is
            // skipped; a null xid skips only the tracking.
            val vod = vodState.data ?: return
            vod.xid?.let { TrackDetailVOD.trackShareURLVODEvent(analyticsViewModel, vod) }
        }

        vodLiveState is TribunUiState.Success -> {
            val live = vodLiveState.data ?: return
            live.xid?.let { TrackDetailVOD.trackShareURLVODEvent(analyticsViewModel, live) }
        }
    }

    // Share URL for current VOD and VODLive
    vodContentViewModel.shareVideoURL(xid)
}
