/*
 * Composable for one playlist row that passes the item's cover URL, name, views and formatted
 * publish time to PlaylistVideoComponent, with nulls becoming empty strings.
 */
package nbs.nucleo.android_tribun_player.playlist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import mobile.android.tribun.tribunkit.helper.Util
import nbs.nucleo.android_tribun_player.data.playlist.model.VideoItem

/**
 * Video item content of Lazy List
 */
@Composable
internal fun LazyItemScope.VideoItemContent(
    items: List<VideoItem>,
    index: Int,
    currentPlayingIndex: Int,
    onClickVideoItem: (index: Int) -> Unit,
) {
    val item = items[index]
    // The row is selected only when index equals currentPlayingIndex; the time text and click
    // lambda are remembered and recomputed only when their keys change.
    PlaylistVideoComponent(
        Modifier
            .fillMaxWidth(),
        item.cover?.url ?: "",
        item.name ?: "",
        item.totalViews ?: "",
        remember(item.publishedAt) { item.publishedAt?.let { Util.formatTimeAgo(it) } ?: "" },
        index == currentPlayingIndex,
        remember(onClickVideoItem, index) {
            { onClickVideoItem(index) }
        }
    )
}
