/*
 * Handles each new current page of the pager. It stores the page as the active player page and
 * notifies the callback. It then trims and refills the shared visible and loading maps so that
 * only the current page and its neighbours stay tracked.
 */
package nbs.nucleo.android_tribun_player.vertical_screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.flow.FlowCollector
import nbs.nucleo.android_tribun_player.model.VideoWrapperVertical
import kotlin.math.abs

class VideosPagerPageCollector(
    private val onCurrentPageChanged: (Int) -> Unit,
    private val visiblePages: SnapshotStateMap<Int, Boolean>,
    private val loadingStates: SnapshotStateMap<Int, Boolean>,
    private val videos: List<VideoWrapperVertical>,
    private val activePlayerPage: MutableState<Int>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        activePlayerPage.value = value

        onCurrentPageChanged.invoke(value)

        // Drop every page that is not the current one or a direct neighbour
        val iterator = visiblePages.keys.iterator()
        while (iterator.hasNext()) {
            val page = iterator.next()
            // With value 5, pages 4, 5 and 6 are kept, while pages 3 and 7 are removed from both
            // maps.
            if (abs(value - page) > 1) {
                iterator.remove()
                loadingStates.remove(page)
            }
        }
        visiblePages[value] = true
        loadingStates[value] = true
        // The next page is marked as loading but not visible, and this bound check skips it on the
        // last video.
        if (value + 1 < videos.size) {
            visiblePages[value + 1] = false
            loadingStates[value + 1] = true
        }
    }
}
