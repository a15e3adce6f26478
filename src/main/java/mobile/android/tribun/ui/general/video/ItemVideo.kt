/*
 * Renders one video news entry as a white card: a rounded thumbnail with a centered play icon,
 * then the title and a one-line meta row. The thumbnail loads asynchronously through Coil. Each
 * child is stacked vertically inside a single Column.
 */
package mobile.android.tribun.ui.general.video

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import mobile.android.tribun.R
import mobile.android.tribun.model.VideoNews
import mobile.android.tribun.shared.common.utils.toHtmlContent

@Composable
fun ItemVideo(
    video: VideoNews,
    modifier: Modifier,
    onClick: (VideoNews) -> Unit
) {
    // The caller's modifier is applied first, then the white background, then the padding, so the
    // background also fills the 16dp padded margin.
    Column(
        modifier = modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Box() {
            // A placeholder shows while loading and the broken drawable on failure; crossfade
            // animates the swap. Height is fixed at 200dp, and the clip keeps the corners rounded
            // and trims any overflow from FillWidth scaling.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(video.thumbs)
                    .error(R.drawable.broken)
                    .placeholder(R.drawable.img_placeholder).crossfade(true).build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.FillWidth
            )
            // Declared after the thumbnail in the same Box, so it draws on top, centered over the
            // image.
            Image(
                painter = painterResource(id = R.drawable.play_icon),
                contentDescription = "Play Button",
                modifier = Modifier.align(Alignment.Center)
            )
        }
        // A null title falls back to an empty string; otherwise the text is converted with
        // toHtmlContent.
        Text(
            text = video.title?.toHtmlContent() ?: "",
            style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold
            )
        )
        Row(verticalAlignment = Alignment.Top) {
            // Only dateAgo comes from the video; the rest of the string is fixed text.
            Text(text = "Viral  •  43.157 Ditonton  •  ${video.dateAgo}")
        }
    }
}
