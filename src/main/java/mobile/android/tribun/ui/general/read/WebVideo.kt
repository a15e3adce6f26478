/*
 * Embeds a YouTube player view in Compose that loads the given video once the player reports
 * ready. The factory builds the view once and ties it to the lifecycle owner. The release callback
 * detaches it and releases it when it leaves composition.
 */
package mobile.android.tribun.ui.general.read

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

@Composable
fun WebVideo(
    youtubeId: String,
    modifier: Modifier,
    lifecycleOwner: LifecycleOwner,
) {
    AndroidView(
        factory = { context ->
            YouTubePlayerView(context).apply {
                // Registering as an observer lets the view follow the owner's lifecycle; onRelease
                // removes it again.
                lifecycleOwner.lifecycle.addObserver(this)
                addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        super.onReady(youTubePlayer)
                        // Start time 0f plays from the beginning; youtubeId is captured when the
                        // factory runs, so a later change does not reload.
                        youTubePlayer.loadVideo(youtubeId, 0f)
                    }
                })
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp)
            .clip(RoundedCornerShape(16.dp)), // Penting untuk clipping!
        onRelease = { view ->
            lifecycleOwner.lifecycle.removeObserver(view)
            view.release()
        },
    )
}
