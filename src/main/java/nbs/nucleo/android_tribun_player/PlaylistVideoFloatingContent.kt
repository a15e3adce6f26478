/*
 * Builds the floating playlist card for the playing video's position. The first value of the pair
 * is the playing index, and the card takes its cover and title from the playlist at that index or
 * at the one after it. Tapping expand opens the playlist bottom sheet.
 */
package nbs.nucleo.android_tribun_player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nbs.nucleo.android_tribun_player.data.playlist.model.VideoItem
import nbs.nucleo.android_tribun_player.playlist.PlaylistVideoFloatingComponent

internal class PlaylistVideoFloatingContent(
    private val currentPlayingPlaylistVideoPair: Pair<Int, String>,
    private val playlistVideos: List<VideoItem>,
    private val activity: TribunNucleoDetailActivity
) {
    // Shows the next playlist video if there is one, otherwise the current one.
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        // Example: with index 2 in a list of 5, 2 < 4 holds, so the card shows item 3. With index
        // 4, it shows item 4. The index must lie in 0 until size, so an empty list fails when the
        // item is read.
        val isNextVideoAvailable =
            currentPlayingPlaylistVideoPair.first < playlistVideos.size - 1
        val modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 24.dp)
        PlaylistVideoFloatingComponent(
            modifier = modifier,
            imageUrl = if (isNextVideoAvailable) {
                // A missing cover, or a cover with no URL, gives an empty image URL.
                playlistVideos[currentPlayingPlaylistVideoPair.first + 1].cover?.url.orEmpty()
            } else {
                playlistVideos[currentPlayingPlaylistVideoPair.first].cover?.url.orEmpty()
            },
            title = if (isNextVideoAvailable) {
                playlistVideos[currentPlayingPlaylistVideoPair.first + 1].name.orEmpty()
            } else {
                playlistVideos[currentPlayingPlaylistVideoPair.first].name.orEmpty()
            },
            playlistTitle = activity.playlistTitle,
            currentPlayingPlaylistVideoIndex = currentPlayingPlaylistVideoPair.first,
            maxVideoCount = playlistVideos.size,
            onExpandClick = ShowPlaylistBottomSheetAction(activity)
        )
    }
}
