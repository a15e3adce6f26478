/*
 * Renders one news row for a list: a text column taking 70% of the row width next to a rounded
 * thumbnail loaded by Coil, then a thin gray divider. Tapping anywhere inside the padded row
 * passes the same News back through onClick, so the caller decides what happens next.
 */
package mobile.android.tribun.ui.general

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import mobile.android.tribun.R
import mobile.android.tribun.model.News
import mobile.android.tribun.shared.common.utils.toHtmlContent

/**
 * The caller's modifier comes first in the chain, so anything it adds wraps the white background.
 * Because clickable follows padding, the outer 8dp ring does not react to taps.
 */
@Composable
fun ItemNews(news: News, modifier: Modifier, onClick: (News) -> Unit) {
    // Contenido del artículo
    Column(
        modifier = modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(8.dp)
            .clickable { onClick(news) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.background(Color.White),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .padding(8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // A null title shows as empty text; otherwise it goes through toHtmlContent and is
                // displayed as its plain string.
                Text(text = news.title?.toHtmlContent()?.toString() ?: "")
                Spacer(modifier = Modifier.height(16.dp))
                // Joins section and relative date, e.g. "Sports" and "2h" give "Sports . 2h"; a
                // null section yields " . 2h".
                Text(
                    text = ( news.sectionTitle ?: "") + " . " + news.dateAgo,
                    style = TextStyle(color = Color.Gray, fontSize = 10.sp)
                )
            }
            // The thumbnail is a fixed 150x100dp card with 12dp rounded corners, centered
            // vertically against the text column.
            Card(
                modifier = Modifier
                    .size(150.dp, 100.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .align(Alignment.CenterVertically)
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Coil shows img_placeholder while loading and broken on failure, fading the
                    // result in. Crop fills the card and trims the overflow, and the null
                    // description leaves the image unlabeled for accessibility.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(news.photo)
                            .error(R.drawable.broken)
                            .placeholder(R.drawable.img_placeholder)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
        // Separates this row from the next one in the list.
        Divider(
            modifier = Modifier.padding(top = 8.dp),
            thickness = 0.5.dp,
            color = Color.Gray
        )
    }
}
