/*
 * Turns the live view-count socket stream into domain values: the param becomes a request, each
 * response becomes a ViewCount, back-to-back duplicates are dropped and at most one value per
 * second goes out.
 */
package id.dorvano.videoplayer.domain.socket

import id.dorvano.videoplayer.domain.socket.mapper.toDomain
import id.dorvano.videoplayer.domain.socket.mapper.toRequest
import id.dorvano.videoplayer.domain.socket.model.ViewCount
import id.dorvano.videoplayer.domain.socket.model.ViewCountParam
import id.dorvano.videoplayer.socket.live.LiveViewCountSocket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.sample

class SocketInteractor(
    private val liveSocket: LiveViewCountSocket
) : SocketUseCase {

    /**
     * Sampling comes after distinctUntilChanged, so each 1000 ms window emits only its newest
     * distinct count, and a window with no new count emits nothing.
     */
    override suspend fun getLiveViewCount(
        param: ViewCountParam
    ): Flow<ViewCount> =
        liveSocket.subscribe(param.toRequest())
            .map { it.toDomain() }
            .distinctUntilChanged()
            .sample(1000L)

    /**
     * The socket's unsubscribe flow is passed through unchanged.
     */
    override suspend fun closeLiveViewCount(): Flow<Boolean> =
        liveSocket.unsubscribe()
}
