/*
 * FlowCollector that forwards only states accepted by isResultState and silently drops every other
 * state.
 */
package mobile.android.tribun

import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodResponse
import nbs.nucleo.android_tribun_player.utils.TribunUiState

class NavigateToShortFilterCollector (
    private val downstream: kotlinx.coroutines.flow.FlowCollector<TribunUiState<TribunDetailVodResponse>>
) : kotlinx.coroutines.flow.FlowCollector<TribunUiState<TribunDetailVodResponse>> {
    override suspend fun emit(value: TribunUiState<TribunDetailVodResponse>) {
        // Success and Fail pass through; other states never reach the downstream collector.
        if (isResultState(value)) {
            // Emits in the caller's coroutine, so upstream suspends until downstream handles it.
            downstream.emit(value)
        }
    }
}
