/*
 * Renders one news item as a tappable video card: a white, padded column that passes its News to
 * onClick when tapped. The card shows a remotely loaded thumbnail with a centered play icon, then
 * the title. When displayDetail is true it also shows a single detail line.
 */
package mobile.android.tribun.ui.general.video

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import mobile.android.tribun.model.News

/**
 * The caller's modifier comes first in the chain, so its size or offset settings apply outside
 * this card's own background and padding.
 */
@Composable
fun ItemVideoSection(news: News, modifier: Modifier, onClick: (News) -> Unit, displayDetail: Boolean){
    // Because clickable comes after padding(16.dp), only the inner content area takes taps, while
    // the white background fills the full padded area.
    Column(
        modifier = modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(16.dp)
            .clickable { onClick(news) }
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Thumbnail with a play icon drawn over its center
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {

            // Coil loads news.photo and shows the logo drawable until the image arrives, then
            // fades it in. The 200dp height and rounded clip keep every thumbnail the same size.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(news.photo)
                    .crossfade(true).build(),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(200.dp)
                    .clip(RoundedCornerShape(12.dp)),
                placeholder = painterResource(R.drawable.logo_dorvano),
                contentScale = ContentScale.FillWidth
            )

            // Align.Center overrides the Box's TopStart default just for the icon, placing it over
            // the middle of the thumbnail.
            Image(
                painter = painterResource(R.drawable.play_icon),
                contentDescription = "Play Button",
                modifier = Modifier.align(Alignment.Center)
            )
        }


        // A null title renders as empty text.
        Text(
            text = news.title.orEmpty(), style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
            )
        )

        if (displayDetail){
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Only dateAgo comes from the news item; the label and view count are fixed text.
                Text("Viral  •  43.157 Ditonton  •  " + news.dateAgo)
            }
        }

    }
}
