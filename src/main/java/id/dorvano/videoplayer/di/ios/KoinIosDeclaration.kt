/*
 * Exposes Koin startup and root-scope lookups as extensions for iOS callers; start must run first,
 * after which each property looks up its type in the root scope.
 */
package id.dorvano.videoplayer.di.ios

import id.dorvano.videoplayer.base.CoreApplication
import id.dorvano.videoplayer.data.preference.PreferenceManager
import id.dorvano.videoplayer.domain.socket.SocketUseCase
import id.dorvano.videoplayer.domain.tribun_detail.TribunDetailUseCase

import org.koin.core.Koin
import org.koin.core.KoinApplication

fun KoinApplication.Companion.start(): KoinApplication {
    return CoreApplication.initKoin {}
}

/**
 * Each read asks the root scope again, so whether the same instance comes back depends on how the
 * module declares it.
 */
val Koin.preferenceManager: PreferenceManager
    get() = scopeRegistry.rootScope.get()

val Koin.tribunDetailUseCase: TribunDetailUseCase
    get() = scopeRegistry.rootScope.get()

val Koin.socketUseCase: SocketUseCase
    get() = scopeRegistry.rootScope.get()
