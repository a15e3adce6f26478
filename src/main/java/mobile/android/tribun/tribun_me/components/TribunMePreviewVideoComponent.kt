package mobile.android.tribun.tribun_me.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * Plays one video of the media preview with the standard player controls. The player is made per
 * URL and released when the page leaves composition.
 */
@Composable
fun TribunMePreviewVideoComponent(
    modifier: Modifier = Modifier,
    videoUrl: String,
) {
    val context = LocalContext.current
    val player = remember(videoUrl) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(videoUrl))
            prepare()
            playWhenReady = true
        }
    }
    DisposableEffect(player) {
        onDispose { player.release() }
    }
    AndroidView(
        modifier = modifier,
        factory = { viewContext -> PlayerView(viewContext).apply { this.player = player } },
        update = { view -> view.player = player },
    )
}
