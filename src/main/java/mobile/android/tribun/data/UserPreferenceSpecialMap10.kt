/*
 * Turns a flow of preference snapshots into a Boolean flow of HAS_ADS_FREE, which is false when
 * the key is absent.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferenceSpecialMap10(thisUnsafeTransformProperty : Flow<Preferences>) : Flow<Boolean> {
    private val thisUnsafeTransform = thisUnsafeTransformProperty
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect subscribes to the upstream flow anew and wraps this call's collector.
        thisUnsafeTransform.collect(UserPreferenceSpecialMap10Collector(collector))
    }
}
