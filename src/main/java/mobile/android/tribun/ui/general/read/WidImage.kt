/*
 * Shows a remote image over a grey caption, stacked in a full-width column centered horizontally.
 * The URL feeds a Coil request built from the composition's context, which AsyncImage loads into a
 * fixed-height slot; the caption follows with vertical padding.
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

@Composable
fun WidImage(
    modifier: Modifier = Modifier,
    urlImage: String,
    caption: String?
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val context = LocalContext.current
        // The request is built anew on every recomposition; crossfade fades the loaded image in
        // rather than swapping it abruptly.
        val imageRequest = ImageRequest.Builder(context)
            .data(urlImage)
            .crossfade(true)
            .build()
        // Crop scales the image to cover the 200dp height and trims the overflow; a null
        // description marks it decorative for accessibility.
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier.height(200.dp),
            contentScale = ContentScale.Crop
        )
        // A null caption shows as empty text.
        Text(
            text = caption ?: "",
            style = TextStyle(
               color = Color(0xFFA0A4A8)
            ),
            modifier = Modifier.padding(
                vertical = 8.dp
            )
        )
    }
}
