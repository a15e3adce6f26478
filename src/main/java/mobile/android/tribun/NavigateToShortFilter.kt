/*
 * Wraps an upstream flow of VOD detail UI states so that only result states reach collectors. Each
 * collect call builds a fresh NavigateToShortFilterCollector and runs the upstream through it.
 */
package mobile.android.tribun

import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodResponse
import kotlinx.coroutines.flow.Flow
import nbs.nucleo.android_tribun_player.utils.TribunUiState

class NavigateToShortFilter(
    private val upstream: Flow<TribunUiState<TribunDetailVodResponse>>
) : Flow<TribunUiState<TribunDetailVodResponse>> {
    override suspend fun collect(
        collector: kotlinx.coroutines.flow.FlowCollector<TribunUiState<TribunDetailVodResponse>>
    ) {
        // A new collector per collection keeps concurrent collectors independent.
        val localCollector = NavigateToShortFilterCollector(collector)
        upstream.collect(localCollector)
    }
}
