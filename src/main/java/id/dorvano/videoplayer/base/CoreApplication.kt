/*
 * Starts Koin once with a caller-supplied declaration, then registers the core modules for
 * utilities, preferences, remote calls, detail, program and socket features.
 */
package id.dorvano.videoplayer.base

import id.dorvano.videoplayer.di.preferenceModule
import id.dorvano.videoplayer.di.remoteModule
import id.dorvano.videoplayer.di.socketModule
import id.dorvano.videoplayer.di.utilityModule
import id.dorvano.videoplayer.di.feature.programModule
import id.dorvano.videoplayer.di.feature.tribunDetailModule
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.KoinAppDeclaration

object CoreApplication {

    @JvmStatic
    fun initKoin(appDeclaration: KoinAppDeclaration = {}) = startKoin {
        // Runs before modules are loaded so the caller can register values such as the Android
        // Context that AndroidPlatform injects.
        appDeclaration()
        modules(coreModules)
    }

    private val coreModules: List<Module>
        get() = listOf(
            utilityModule,
            preferenceModule,
            remoteModule,
            tribunDetailModule,
            programModule,
            socketModule,
        )
}
