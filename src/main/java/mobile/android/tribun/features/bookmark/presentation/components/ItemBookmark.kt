/*
 * Renders one bookmarked news item as a tappable list entry: a text column on the left, a cropped
 * thumbnail in the middle and an options icon on the right, then a gap and a divider. Taps on the
 * entry go out through onClickDetail, and taps on the icon area go through onClickOption with the
 * item's id. Both callbacks default to empty lambdas, so the entry can be shown without handlers.
 */
package mobile.android.tribun.features.bookmark.presentation.components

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
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import mobile.android.tribun.R
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.shared.common.utils.formatTimeAgo
import mobile.android.tribun.shared.common.utils.toHtmlContent
import mobile.android.tribun.shared.ui.theme.BorderGray as borderGray

@Composable
fun ItemBookmark(
    item: NewsItem,
    onClickOption: (Int) -> Unit = {},
    onClickDetail: () -> Unit = {}
) {

    Column(
        modifier = Modifier
            .clickable {
            onClickDetail()
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .background(Color.White)
                .height(100.dp)
                .padding(horizontal = 5.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            Column(
                modifier = Modifier
                    .weight(0.6f)
                    .fillMaxHeight()
                    .padding(5.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.title.toHtmlContent(),
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.bodyLarge
                )
                Text(
                    text = "${item.sectionTitle}  •  ${item.publishDate.formatTimeAgo()}",
                    style = MaterialTheme.typography.bodySmall
                )
            }

            Card(
                modifier = Modifier
                    .size(width = 150.dp, height = 100.dp)
                    .clip(RoundedCornerShape(12.dp))
            ) {
                Box(modifier = Modifier.fillMaxSize()) {
                    // The placeholder drawable shows while loading and the broken drawable on
                    // failure. Crop fills the 150x100 card and trims whatever overflows it.
                    AsyncImage(
                        model = ImageRequest.Builder(context = LocalContext.current)
                            .data(item.foto)
                            .error(R.drawable.broken)
                            .placeholder(R.drawable.img_placeholder)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    )
                }
            }

            Box(
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .fillMaxHeight()
                    .clickable { onClickOption(item.id) }
            ) {
                Icon(
                    painter = painterResource(R.drawable.more_vert),
                    contentDescription = "More options",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .size(20.dp),
                    tint = Color.Black
                )
            }
        }

        // Adds a 20dp gap between the row and the divider that separates list entries.
        Spacer(modifier = Modifier.height(20.dp))
        Divider(
            color = borderGray,
        )
    }
}
