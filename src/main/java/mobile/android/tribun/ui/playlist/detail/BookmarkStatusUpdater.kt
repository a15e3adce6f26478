/*
 * Launches a bookmark-status update for every lifecycle state it receives, ignoring the state's
 * value and discarding the returned Job.
 */
package mobile.android.tribun.ui.playlist.detail

import androidx.lifecycle.Lifecycle

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

private class BookmarkStatusUpdater<T>(
        private val updateBookmarkStatus: () -> Job
) : FlowCollector<Lifecycle.State> {
    override suspend fun emit(value: Lifecycle.State) {
        updateBookmarkStatus()
    }
}
