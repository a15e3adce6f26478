/*
 * Cleanup result for a disposable effect that empties the shared visible-page and loading-state
 * maps when disposed.
 */
package nbs.nucleo.android_tribun_player.vertical_screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VideosPagerDisposableEffect(
    private val scope: CoroutineScope,
    private val visiblePages: SnapshotStateMap<Int, Boolean>,
    private val loadingStates: SnapshotStateMap<Int, Boolean>
) : DisposableEffectResult {
    override fun dispose() {
        // Clearing runs in a coroutine on scope, so it happens after dispose returns and only if
        // scope is still active.
        scope.launch {
            visiblePages.clear()
            loadingStates.clear()
        }
    }
}
