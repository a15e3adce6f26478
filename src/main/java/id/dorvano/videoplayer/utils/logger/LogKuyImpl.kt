/*
 * Implements LogKuy on a Kermit Logger. Each level method checks the configured minimum severity
 * before invoking its message lambda, so filtered-out messages are never built. HTTP output goes
 * to the same logger under a fixed tag.
 */
package id.dorvano.videoplayer.utils.logger

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity

class LogKuyImpl(private val logger: Logger) : LogKuy {
    override fun httpLogger(): io.ktor.client.plugins.logging.Logger {
        return object : io.ktor.client.plugins.logging.Logger {
            override fun log(message: String) {
                // Logged at debug level, so it is still subject to the minimum severity.
                logger.withTag("HTTP-Logging").d(message)
            }
        }
    }

    override fun debug(message: () -> String) {
        // Severities are ordered, so with a minimum of Info this check fails and the debug lambda
        // is never invoked.
        if (logger.config.minSeverity <= Severity.Debug) {
            logger.log(Severity.Debug, logger.tag, null, message())
        }
    }

    override fun info(message: () -> String) {
        if (logger.config.minSeverity <= Severity.Info) {
            logger.log(Severity.Info, logger.tag, null, message())
        }
    }

    override fun verbose(message: () -> String) {
        if (logger.config.minSeverity <= Severity.Verbose) {
            logger.log(Severity.Verbose, logger.tag, null, message())
        }
    }

    override fun error(message: () -> String) {
        if (logger.config.minSeverity <= Severity.Error) {
            logger.log(Severity.Error, logger.tag, null, message())
        }
    }

    override fun error(throwable: Throwable) {
        // Calls Kermit directly without the severity guard; a null message becomes the text
        // "null".
        logger.e(throwable.message.toString(), throwable)
    }
}
