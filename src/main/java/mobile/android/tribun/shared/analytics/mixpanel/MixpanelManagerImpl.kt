/*
 * Wraps a Mixpanel client and an optional session-replay instance behind MixpanelManager, keeping
 * replay on the client's distinct id. identify and reset push that id into replay, and track can
 * merge the current replay id into event props. Every replay call goes through a safe call on the
 * nullable instance. Without replay, those methods do nothing and currentReplayIdOrNull returns
 * null.
 */
package mobile.android.tribun.shared.analytics.mixpanel

import android.view.View
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.mixpanel.android.sessionreplay.MPSessionReplayInstance
import javax.inject.Inject
import javax.inject.Singleton
import mobile.android.tribun.core.utils.Util
import org.json.JSONObject

@Singleton
class MixpanelManagerImpl @Inject constructor(
    private val mixpanel: MixpanelAPI,
    private val replay: MPSessionReplayInstance?
) : MixpanelManager {
    override fun identify(distinctId: String?) {
        // A null or blank id falls back to the client's current distinct id, so replay stays in
        // step without a new id being invented.
        if (!distinctId.isNullOrBlank()) {
            mixpanel.identify(distinctId, true)
            replay?.identify(distinctId)
        } else {
            mixpanel.identify(mixpanel.distinctId)
            replay?.identify(mixpanel.distinctId)
        }
    }

    override fun alias(newId: String, previousDistinctId: String?) {
        // Without a previous id, the client's current distinct id is aliased to newId.
        mixpanel.alias(newId, previousDistinctId ?: mixpanel.distinctId)
    }

    override fun setPeopleProps(props: Map<String, String>?) {
        // Null or empty maps are skipped, so no empty update is sent.
        if (!props.isNullOrEmpty()) mixpanel.people.set(Util.safeParseToJSONObject(props))
    }

    override fun registerSuperProps(props: Map<String, String>?) {
        if (!props.isNullOrEmpty()) mixpanel.registerSuperProperties(Util.safeParseToJSONObject(props))
    }

    override fun unregisterSuperProp(key: String) {
        mixpanel.unregisterSuperProperty(key)
    }

    override fun clearSuperProps() {
        mixpanel.clearSuperProperties()
    }

    override fun track(eventName: String, props: Map<String, String>?, attachReplayId: Boolean) {
        // Without a replay id the props are sent unchanged; null props stay null
        val merged = if (attachReplayId) {
            // Example: props {a=1} with replay id r gives {a=1, $mp_replay_id=r}; plus overwrites
            // any existing key of that name.
            currentReplayIdOrNull()?.let { rid -> props?.plus("\$mp_replay_id" to rid) } ?: props
        } else props
        mixpanel.track(eventName, Util.safeParseToJSONObject(merged))
    }

    override fun flush() {
        mixpanel.flush()
    }

    override fun reset() {
        mixpanel.reset()
        // This call comes after reset, so replay receives the distinct id the client holds once
        // reset has run.
        replay?.identify(mixpanel.distinctId)
        clearSuperProps()
    }

    // ------------ Replay Toggles (no-op-safe) ------------
    override fun startReplay(percentOverride: Double?) {
        val r = replay ?: return
        if (percentOverride != null) r.startRecording(percentOverride) else r.startRecording()
    }

    override fun stopReplay() { replay?.stopRecording() }

    // ------------ IDs & Masking (no-op-safe) ------------
    override fun currentReplayIdOrNull(): String? {
        return replay?.getReplayId()?.let { extractReplayId(it) }
    }

    override fun addSensitiveView(view: View) {
        replay?.addSensitiveView(view)
    }

    override fun distinctId(): String = mixpanel.distinctId

    /**
     * Maps and JSON objects are read under the $mp_replay_id key, and strings are used directly.
     * Blank results become null.
     */
    private fun extractReplayId(raw: Any?): String? = when (raw) {
        is Map<*, *> -> (raw["\$mp_replay_id"] as? String)?.takeIf { it.isNotBlank() }
        is JSONObject -> raw.optString("\$mp_replay_id").takeIf { it.isNotBlank() }
        is String -> raw.takeIf { it.isNotBlank() }
        // Fall back to a reflective get(String) lookup
        else -> runCatching {
            (raw?.javaClass?.methods
                ?.firstOrNull {
                    // The first public get method taking a single String is used. Any reflection
                    // failure or non-string result yields null.
                    it.name == "get" && it.parameterTypes.size == 1 && it.parameterTypes[0] == String::class.java
                }
                ?.invoke(raw, "\$mp_replay_id") as? String)
                ?.takeIf { it.isNotBlank() }
        }.getOrNull()
    }
}
