/*
 * Turns a flow of preference snapshots into a flow of the prefLoginWithKey string, which is null
 * when the key is absent.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferenceSpecialMap2(thisUnsafeTransformProperty : Flow<Preferences>) : Flow<String?> {
    private val thisUnsafeTransform = thisUnsafeTransformProperty
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect subscribes to the upstream flow anew and wraps this call's collector.
        thisUnsafeTransform.collect(UserPreferenceSpecialMap2Collector(collector))
    }
}
