package nbs.nucleo.android_tribun_player.utils

import android.content.Context

/**
 * Holds the application context for code that has no Context of its own (network checks, Play
 * Integrity). The Application sets it once at start; get() before that throws.
 */
object DorvaNoContextProvider {
    private var appContext: Context? = null

    fun initialize(context: Context) {
        appContext = context.applicationContext
    }

    fun get(): Context =
        appContext ?: throw IllegalStateException("DorvaNoContextProvider is not initialized")
}
