/*
 * Exposes a top-level LogKuy that is fetched from Koin once, on first access.
 */
package id.dorvano.videoplayer.utils.logger

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

val logKuy: LogKuy by lazy { object : KoinComponent {}.get<LogKuy>() }
