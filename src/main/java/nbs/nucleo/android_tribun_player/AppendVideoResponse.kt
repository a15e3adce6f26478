/*
 * Passes a successful video-list result to the activity's view model to be appended, and ignores
 * every other state.
 */
package nbs.nucleo.android_tribun_player

import id.dorvano.videoplayer.data.tribun_detail.response.TribunListVodResponse
import nbs.nucleo.android_tribun_player.utils.TribunUiState

fun appendVideoResponse(
    response: TribunUiState<TribunListVodResponse>,
    activity: TribunNucleoDetailVerticalActivity
) {
    when (response) {
        is TribunUiState.Success -> {
            activity.viewModel.appendVideoData(response.data)
        }
        else -> Unit
    }
}
