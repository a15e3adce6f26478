/*
 * Draws one compact news row: a 40dp rounded thumbnail from news.photo beside the title, which is
 * cut to two lines. Tapping anywhere in the row passes this same news object to onNewsSelected.
 */
package mobile.android.tribun.ui.general.seach

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import mobile.android.tribun.R
import mobile.android.tribun.model.News

@Composable
fun SmallItemNews (news: News, onNewsSelected: (News) -> Unit){

    // Top alignment is the row default, but both children override it with CenterVertically, so
    // the image and title are centred against each other.
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(8.dp)
        .clickable { onNewsSelected(news) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Box (modifier = Modifier.align(Alignment.CenterVertically)){
            // The logo drawable is shown until the image from news.photo finishes loading, and
            // then the image crossfades in. Its contentDescription is null, so accessibility
            // services treat the image as decorative.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(news.photo)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(10.dp)),
                placeholder = painterResource(id = R.drawable.logo_dorvano),
                contentScale = ContentScale.Crop
            )
        }
        // A title longer than two lines ends in an ellipsis. The text's 8dp side padding keeps it
        // apart from the thumbnail.
        Text(text = news.title.toString(),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(horizontal = 8.dp, vertical = 0.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        )


    }
}
