/*
 * Declares a logging contract whose messages are built lazily by lambdas, plus a Ktor HTTP logger
 * factory.
 */
package id.dorvano.videoplayer.utils.logger

import io.ktor.client.plugins.logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

interface LogKuy {
    fun httpLogger(): Logger
    fun debug(message: () -> String)
    fun info(message: () -> String)
    fun verbose(message: () -> String)
    fun error(message: () -> String)
    fun error(throwable: Throwable)

    companion object : KoinComponent {
        // Resolves from Koin on every call, unlike the cached top-level logKuy.
        fun default(): LogKuy = get<LogKuy>()
    }
}
