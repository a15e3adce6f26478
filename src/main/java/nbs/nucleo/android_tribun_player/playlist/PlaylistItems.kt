/*
 * Playlist sheet building blocks: a video row that maps a VideoItem onto PlaylistVideoComponent,
 * and the paging spinner.
 */
package nbs.nucleo.android_tribun_player.playlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mobile.android.tribun.tribunkit.helper.Util
import nbs.nucleo.android_tribun_player.data.playlist.model.VideoItem

/**
 * One row of the playlist sheet, the same row as VideoItemContent; missing fields show empty.
 */
@Composable
internal fun PlaylistVideoItem(
    videoItem: VideoItem,
    isPlaying: Boolean,
    onClick: () -> Unit
) {
    // Each null field becomes an empty string, so a partial item still draws a row.
    PlaylistVideoComponent(
        modifier = Modifier.fillMaxWidth(),
        imageUrl = videoItem.cover?.url ?: "",
        title = videoItem.name ?: "",
        viewCount = videoItem.totalViews ?: "",
        lastWatchDate = remember(videoItem.publishedAt) {
            // Keyed on publishedAt, so the relative time is formatted once per value and stays as
            // first shown until publishedAt changes.
            videoItem.publishedAt?.let { Util.formatTimeAgo(it) } ?: ""
        },
        isPlaying = isPlaying,
        onClick = onClick
    )
}

/**
 * Spinner at the end of the playlist while the next page loads.
 */
@Composable
internal fun PlaylistLoadingIndicator() {
    // The box fills the row width, so the small spinner sits centred under the last item.
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
    }
}
