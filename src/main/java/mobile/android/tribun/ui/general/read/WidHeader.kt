/*
 * Shows an article's header photo and the text lines below it. The image is loaded with Coil from
 * the photo address with a crossfade, cropped to a fixed height. Caption and site each become a
 * grey line in that order, and only when they hold text.
 */
package mobile.android.tribun.ui.general.read

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * The article's header photo across the full width, with its caption and credit line below it.
 * ArticleScreen draws it from a DetailItemUIModel.Header; a null or empty caption or site leaves
 * its line out.
 */
@Composable
fun WidHeader(
    photo: String,
    caption: String?,
    site: String?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val context = LocalContext.current
        // The request is rebuilt on each recomposition. Crossfade fades the photo in once Coil has
        // loaded it.
        val imageRequest = ImageRequest.Builder(context)
            .data(photo)
            .crossfade(true)
            .build()
        // The caption doubles as the image's accessibility text. Crop fills the full-width 220 dp
        // box without letterboxing and trims any overflow.
        AsyncImage(
            model = imageRequest,
            contentDescription = caption,
            modifier = Modifier
                .fillMaxWidth()
                .height(220.dp),
            contentScale = ContentScale.Crop
        )
        // Null and empty values are removed first, so the !! below is never reached with null. For
        // example, a null caption and a non-empty site produce one line, the site.
        listOf(caption, site).filter { !it.isNullOrEmpty() }.forEach {
            Text(
                text = it!!,
                style = TextStyle(
                    color = Color(0xFFA0A4A8)
                ),
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }
}
