// Stand-in for Mixpanel session replay (com.mixpanel.android.sessionreplay), which no registry
// serves here: only the members this app and the committed MPSessionReplay.kt call. It records
// nothing.
package com.mixpanel.android.sessionreplay

import android.view.View

/**
 * A session replay handle that records nothing: recording calls are accepted and ignored, so there
 * is never a replay id.
 */
public class MPSessionReplayInstance internal constructor(distinctId: String) {

    @Volatile
    private var distinctId: String = distinctId

    /** Ties later replays to [distinctId]. */
    public fun identify(distinctId: String) {
        this.distinctId = distinctId
    }

    public fun startRecording() {
        // Nothing is recorded.
    }

    /** [sessionsPercent] of sessions would be recorded; here none is. */
    public fun startRecording(sessionsPercent: Double) {
        // Nothing is recorded.
    }

    public fun stopRecording() {
        // Nothing is recorded.
    }

    /** The id of the current replay: null, as nothing is recorded. */
    public fun getReplayId(): Any? = null

    /** Marks [view] to be masked in replays; nothing is recorded, so nothing is kept. */
    public fun addSensitiveView(view: View) {
        // Nothing is recorded.
    }
}
