/*
 * Returns true only for Success or Fail states, and false for every other TribunUiState subtype.
 */
package mobile.android.tribun

import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodResponse
import nbs.nucleo.android_tribun_player.utils.TribunUiState

fun isResultState(state: TribunUiState<out TribunDetailVodResponse>): Boolean {
    return state is TribunUiState.Success || state is TribunUiState.Fail
}
