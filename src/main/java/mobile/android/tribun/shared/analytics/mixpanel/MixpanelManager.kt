/*
 * Declares the analytics contract for identity, people and super properties, event tracking and
 * session-replay controls. By default, track sends empty props and asks for the current replay id
 * to be attached.
 */
package mobile.android.tribun.shared.analytics.mixpanel

import android.view.View

interface MixpanelManager {
    // ---- Identity ----
    fun identify(distinctId: String?)
    fun alias(newId: String, previousDistinctId: String? = null)

    // ---- People / Superprops ----
    fun setPeopleProps(props: Map<String, String>?)
    fun registerSuperProps(props: Map<String, String>?)
    fun unregisterSuperProp(key: String)
    fun clearSuperProps()

    // ---- Events ----
    fun track(eventName: String, props: Map<String, String>? = emptyMap(), attachReplayId: Boolean = true)
    fun flush()
    fun reset()

    // ---- Session Replay toggles (guarded; no-ops if replay not available) ----
    fun startReplay(percentOverride: Double? = null)
    fun stopReplay()

    // ---- Utilities ----
    fun currentReplayIdOrNull(): String?
    fun addSensitiveView(view: View)
    fun distinctId(): String
}
