/*
 * Renders an article figure from a parsed HTML element. The first img source gets an https scheme
 * when it lacks one and loads into a cropped 220dp-tall image, and tapping that image opens an
 * image preview screen. Any figcaption text follows in smaller grey type. A null element, a
 * missing img or an empty src drops the image, and an element with neither part yields only the
 * padded white column.
 */
package mobile.android.tribun.features.news.presentation.components

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlin.text.Regex
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.shared.ui.graphics.rememberSafeAsyncImagePainter
import mobile.android.tribun.shared.ui.theme.InActive as inActive
import org.jsoup.nodes.Element

@Composable
fun ParagraphFigureImage(
    appState: DorvanoAppState,
    element: Element?,
    fontSize : TextUnit
) {
    val imgTag = element?.select("img")
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Jsoup's attr on the selected elements gives the src of the first img that has one, or an
        // empty string when none does, and the takeIf turns that empty string into skipping the
        // image.
        imgTag?.attr("src")?.takeIf { it.isNotEmpty() }?.let {
            val imageUrl = formatUrl(it)
            val painter = rememberSafeAsyncImagePainter(imageUrl)
            Image(
                painter = painter,
                contentDescription = null,

                modifier = Modifier
                    .fillMaxWidth()
                    .height(220.dp)
                    .background(
                        color = Color.Transparent,
                        shape = RoundedCornerShape(5.dp)
                    )
                    .clip(RoundedCornerShape(5.dp))
                    .clickable {
                        // The URL is encoded so its slashes and colon stay inside the single route
                        // argument instead of adding path segments to the navigation route.
                        val encodedUrl = Uri.encode(imageUrl)
                        appState.navigateWithStack("PREVIEW_IMAGE/${encodedUrl}")
                    },
                contentScale = ContentScale.Crop
            )

        }
        element?.select("figcaption")?.let {
            if (it.isNotEmpty()) {
                Spacer(Modifier.height(10.dp))
                // The caption is 0.8 times the body size, so a 16sp body gives 12.8sp, and text()
                // joins the text of every figcaption found.
                Text(
                    text = it.text(),
                    color = inActive,
                    fontSize = (fontSize * 0.8f)!!,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

// Adds an https scheme to scheme-less and protocol-relative URLs.
private fun formatUrl(url: String): String {
    val regex = Regex("^https?://")
    return if (regex.containsMatchIn(url)) {
        url
    } else {
        if (url.startsWith("//")) {
            "https:$url"
        } else {
            "https://$url"
        }
    }
}
