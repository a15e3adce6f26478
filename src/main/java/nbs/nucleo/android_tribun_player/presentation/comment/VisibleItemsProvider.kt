/*
 * Returns the visible item info from the list state's current layout on each call. Because
 * layoutInfo is Compose snapshot state, a snapshot-observing reader can track it as it changes.
 */
package nbs.nucleo.android_tribun_player.presentation.comment

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

internal class VisibleItemsProvider(
    private val lazyListState: LazyListState
) : () -> List<LazyListItemInfo> {

    override fun invoke(): List<LazyListItemInfo> = lazyListState.layoutInfo.visibleItemsInfo
}
