/*
 * Declares the live view-count contract: a stream of counts for a param, plus a Boolean flow for
 * closing it.
 */
package id.dorvano.videoplayer.domain.socket

import id.dorvano.videoplayer.domain.socket.model.ViewCount
import id.dorvano.videoplayer.domain.socket.model.ViewCountParam

import kotlinx.coroutines.flow.Flow

interface SocketUseCase {

    suspend fun getLiveViewCount(param: ViewCountParam): Flow<ViewCount>

    suspend fun closeLiveViewCount(): Flow<Boolean>
}
