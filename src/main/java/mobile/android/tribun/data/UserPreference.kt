package mobile.android.tribun.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each preferences snapshot to the stored bookmarked shorts value.
class BookmarkShortsFlow(
    private val flow: Flow<Preferences>
): Flow<String?> {
    /**
     * Each collect subscribes to the upstream preferences flow again, so every collector gets its
     * own mapping.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(
            BookmarkShortsFlowCollector(collector)
        )
    }
}

class BookmarkShortsFlowCollector(
    private val collector: FlowCollector<String?>
): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Emits null when the key has never been written. Every snapshot is forwarded, even when
        // this value is unchanged.
        val value = value[UserPreference.PreferencesKey.prefBookmarkShorts]
        collector.emit(value)
    }
}
