// Stand-in for Mixpanel session replay (com.mixpanel.android.sessionreplay), which no registry
// serves here: only the members this app and the committed MPSessionReplay.kt call. It records
// nothing.
package com.mixpanel.android.sessionreplay

import android.content.Context
import com.mixpanel.android.sessionreplay.models.MPSessionReplayConfig

/** Holds the one [MPSessionReplayInstance] that [MPSessionReplay.initialize] creates. */
internal object SessionReplayManager {

    @Volatile
    private var instance: MPSessionReplayInstance? = null

    /**
     * Creates the instance on the first call (later calls keep it and re-identify it) and passes
     * it to [completion].
     */
    fun initialize(
        appContext: Context,
        token: String,
        distinctId: String,
        config: MPSessionReplayConfig,
        completion: (Result<MPSessionReplayInstance>) -> Unit,
    ) {
        val current = synchronized(this) {
            instance?.also { it.identify(distinctId) }
                ?: MPSessionReplayInstance(distinctId).also { instance = it }
        }
        completion(Result.success(current))
    }

    fun getInstance(): MPSessionReplayInstance? = instance
}
