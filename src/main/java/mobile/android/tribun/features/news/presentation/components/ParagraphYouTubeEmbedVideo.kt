/*
 * Pulls a YouTube video id out of the iframe src in a parsed HTML element and shows that video in
 * an embedded player, cued but not playing. Any missing piece (element, src or id) makes the
 * composable emit nothing. The player view is registered as an observer of the host lifecycle when
 * it is created, and onRelease removes that observer and frees the player. key(videoId) ties each
 * view to one id.
 */
package mobile.android.tribun.features.news.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import org.jsoup.nodes.Element

@Composable
fun ParagraphYouTubeEmbedVideo(
    paragraph: Element?,
    originDomain: String = "https://www.newsportal.example"
) {
    if (paragraph == null) return

    val iframe = paragraph.select("iframe")
    // jsoup's Elements.attr returns an empty string when no iframe has a src, so that case ends at
    // the regex match below rather than here.
    val src = iframe?.attr("src") ?: return
    
    // Escaped ampersands would otherwise stay part of the id match, because the id group stops
    // only at a raw & or ?.
    val fixedSrc = src.replace("&amp;", "&")

    // Extracts the video id from youtu.be, embed and watch URLs
    val youtubeRegex = Regex(""".*(?:youtu.be/|youtube.com/embed/|youtube.com/watch\?v=)([^?&]+).*""")
    val matchResult = youtubeRegex.find(fixedSrc)
    val videoId = matchResult?.groupValues?.get(1) ?: return

    val lifecycleOwner = LocalLifecycleOwner.current

    val playerModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 8.dp)

    // The factory runs only once per view, so without this key a new videoId would keep the old
    // player; changing the key releases the old view and builds a new one.
    key(videoId) {
        Box(modifier = playerModifier) {
            AndroidView(
                factory = { ctx ->
                    val view = YouTubePlayerView(ctx)
                    view.enableAutomaticInitialization = false
                    lifecycleOwner.lifecycle.addObserver(view)
                    
                    val options = IFramePlayerOptions.Builder()
                        .origin(originDomain)
                        .controls(1)
                        .rel(0)
                        .fullscreen(0)
                        .build()
                        
                    view.initialize(object : AbstractYouTubePlayerListener() {
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            // cueVideo loads the video at 0 seconds without starting playback.
                            youTubePlayer.cueVideo(videoId, 0f)
                        }
                    }, options)
                    view
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
                onRelease = {
                    lifecycleOwner.lifecycle.removeObserver(it)
                    it.release()
                }
            )
        }
    }
}
