/*
 * Registers factories, so each SocketUseCase injection yields a new SocketInteractor wrapping its
 * own fresh LiveViewCountSocket, with no socket shared between consumers.
 */
package id.dorvano.videoplayer.di

import id.dorvano.videoplayer.domain.socket.SocketInteractor
import id.dorvano.videoplayer.domain.socket.SocketUseCase
import id.dorvano.videoplayer.socket.live.LiveViewCountSocket
import org.koin.dsl.module

val socketModule = module {
    factory<LiveViewCountSocket> {
        LiveViewCountSocket()
    }

    factory<SocketUseCase> {
        SocketInteractor(get<LiveViewCountSocket>())
    }
}
