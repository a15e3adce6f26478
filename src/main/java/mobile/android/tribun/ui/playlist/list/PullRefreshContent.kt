/*
 * Renders the playlist list inside a pull-to-refresh column. The constructor fixes the padding,
 * items, pagination state and navigation callback, and invoke draws the caller's indicator above a
 * lazy list of playlist cards. Tapping a card passes that item's xid to the navigation callback. A
 * loading row is appended after the cards while the state is Paginating.
 */
package mobile.android.tribun.ui.playlist.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues

import mobile.android.tribun.model.nbsxtribunx.playlist.list.PlaylistItem
import mobile.android.tribun.tribun_me.utils.pagination.PaginationState
import mobile.android.tribun.ui.playlist.list.components.PlaylistItemCard

internal class PullRefreshContent(
    private val contentPadding: PaddingValues,
    private val modifier: Modifier,
    private val playlistItems: List<PlaylistItem>,
    private val paginationState: PaginationState,
    private val navigateToPlaylistDetail: (String) -> Unit,
) {

    @Composable
    operator fun invoke(pullToRefreshState: PullRefreshState, indicator: @Composable (() -> Unit)) {
        // contentPadding goes on a fresh Modifier here, while the caller's modifier is applied
        // only to the LazyColumn.
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .pullRefresh(pullToRefreshState)
                .fillMaxSize(),
        ) {
            // The indicator is a column child laid out above the list, not drawn over it.
            indicator.invoke()

            LazyColumn(modifier = modifier.fillMaxSize()) {
                // No key is passed, so Compose tracks items by their position.
                itemsIndexed(playlistItems) { index, item ->
                    // Separator line under every item except the last one
                    val itemModifier = Modifier
                        .drawLine { index != playlistItems.lastIndex }
                        .padding(16.dp)

                    Box(
                        modifier = itemModifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Null fields fall back to empty strings, so an item without an xid
                        // navigates with an empty id.
                        PlaylistItemCard(
                            thumbnailUrl = item.cover?.url.orEmpty(),
                            title = item.name.orEmpty(),
                            videoCount = item.totalVideo.orEmpty(),
                            viewCount = item.totalView.orEmpty(),
                            onClick = {
                                navigateToPlaylistDetail(item.xid.orEmpty())
                            },
                        )
                    }
                }

                // This compares the state captured at construction, so the loading row appears or
                // disappears only when a new instance is built.
                if (paginationState == PaginationState.Paginating) {
                    item { Loading() }
                }
            }
        }
    }
}
