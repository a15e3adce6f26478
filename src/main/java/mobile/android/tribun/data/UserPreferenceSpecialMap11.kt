/*
 * Turns a flow of preference snapshots into a Boolean flow of SHOW_INTEREST_BANNER, which is true
 * when the key is absent.
 */
package mobile.android.tribun.data

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferenceSpecialMap11(thisUnsafeTransformProperty : Flow<Preferences>) : Flow<Boolean> {
    private val thisUnsafeTransform = thisUnsafeTransformProperty
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect subscribes to the upstream flow anew and wraps this call's collector.
        thisUnsafeTransform.collect(UserPreferenceSpecialMap11Collector(collector))
    }
}
