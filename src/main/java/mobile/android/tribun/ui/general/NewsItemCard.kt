/*
 * Renders one news entry as a tappable row. On the left, a text column shows the title (at most
 * three lines) above a caption made of the section name and the relative publish time. On the
 * right sits a fixed-size thumbnail that Coil loads asynchronously, and a thin gray divider
 * follows the row. Tapping the row hands the same NewsItem back through onClick.
 */
package mobile.android.tribun.ui.general

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import mobile.android.tribun.R
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.shared.common.utils.formatRelativeTime
import mobile.android.tribun.shared.common.utils.toHtmlContent
import mobile.android.tribun.shared.ui.theme.TribunTextStyle

@Composable
fun NewsItemCard(
    news: NewsItem,
    modifier: Modifier = Modifier,
    onClick: (NewsItem) -> Unit,
    contextMenu: Unit? = null
) {
    // The click handler and the caller's modifier apply to this Column only, so the text and
    // thumbnail areas are tappable but the divider emitted after it is not.
    Column(
        modifier = modifier
            .background(Color.White)
            .fillMaxWidth()
            .clickable { onClick(news) }
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .background(Color.White),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            // The text column takes 70% of the width left inside the row's 16dp horizontal
            // padding, and its vertical and end padding keep the text off the thumbnail.
            Column(
                modifier = Modifier
                    .fillMaxWidth(.7f)
                    .fillMaxHeight()
                    .padding(vertical = 16.dp)
                    .padding(end = 8.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // The title goes through toHtmlContent and then toString, so Text receives a plain
                // String made from the converted value.
                Text(
                    text = news.title.toHtmlContent().toString(),
                    maxLines = 3,
                    style = TribunTextStyle.h7,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Only the first character is title-cased, so "nasional" becomes "Nasional". An
                // empty section title stays empty, and the caption then starts with " • ".
                val forum = news.sectionTitle.replaceFirstChar { it.titlecase() }
                Text(
                    text = "$forum • ${ news.publishDate.formatRelativeTime() }",
                    style = TribunTextStyle.caption,
                )
            }

            // The thumbnail is always 128 by 96dp with 8dp rounded corners. It is centred
            // vertically even though the row aligns its children to the top.
            Card(
                modifier = Modifier
                    .size(128.dp, 96.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .align(Alignment.CenterVertically)
            ) {
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    val context = LocalContext.current
                    // The placeholder shows while the image loads and the broken drawable shows if
                    // the request fails. Crop scales the image to cover the whole box and cuts off
                    // the overflow, and the null contentDescription makes accessibility services
                    // skip it.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(news.foto)
                            .error(R.drawable.broken)
                            .crossfade(true)
                            .placeholder(R.drawable.img_placeholder)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }

            }

        }
    }
    // The divider is a sibling of the clickable Column, so it lands in whatever layout calls this
    // composable.
    HorizontalDivider(
        modifier = Modifier.padding(vertical = 8.dp),
        thickness = .5.dp,
        color = Color.Gray
    )

}
