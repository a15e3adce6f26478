/*
 * Wraps WebVideo for a YouTube id and lifecycle owner, passing a plain Modifier, so the player
 * takes WebVideo's own size.
 */
package mobile.android.tribun.ui.general

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import mobile.android.tribun.ui.general.read.WebVideo

/** Embedded YouTube player for [youtubeId], tied to [lifecycleOwner]. */
@Composable
fun YoutubePlayer(youtubeId: String, lifecycleOwner: LifecycleOwner) {
    WebVideo(youtubeId = youtubeId, modifier = Modifier, lifecycleOwner = lifecycleOwner)
}
