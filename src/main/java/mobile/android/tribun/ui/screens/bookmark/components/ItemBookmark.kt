/*
 * Renders one bookmarked news entry as a tappable row: the title and a section and time line on
 * the left, a cropped thumbnail in the middle, and an options icon on the right, followed by
 * spacing and a divider. Two callbacks link it to the caller. Tapping the entry calls
 * onClickDetail, and tapping the icon area passes the item's id to onClickOption. Both callbacks
 * default to no-ops, so the row can be shown without handlers.
 */
package mobile.android.tribun.ui.screens.bookmark.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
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
import mobile.android.tribun.ui.theme.BorderGray as borderGray
import mobile.android.tribun.utils.Util

@Composable
fun ItemBookmark(
    item: NewsItem,
    onClickOption:  (Int) -> Unit = {},
    onClickDetail: () -> Unit = {}
) {
    // The click handler sits on the outer Column, so the spacer and divider below the row also
    // open the detail. The icon Box further down has its own clickable, and in Compose that inner
    // one takes the tap instead.
    Column(
        modifier = Modifier.clickable(onClick = {
            onClickDetail()
        }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 100.dp height equals the Card's height, so the thumbnail fills the row vertically.
        Row(
            modifier = Modifier
                .background(Color.White)
                .height(100.dp)
                .padding(horizontal = 5.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // This is the row's only weighted child, so it gets all the width left over after the
            // 150.dp card and the icon box. SpaceBetween pins the title to the top and the
            // metadata line to the bottom.
            Column(
                modifier = Modifier
                    .weight(0.6f)
                    .fillMaxHeight()
                    .padding(5.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // Three lines with an ellipsis keep long titles inside the fixed row height.
                Text(
                    text = item.title,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.bodyLarge
                )

                // For example, a sectionTitle of "Sport" gives "Sport  •  " followed by whatever
                // Util.formatTimeAgo returns for publishDate.
                Text(
                    text = item.sectionTitle + "  •  " + Util.formatTimeAgo(item.publishDate),
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Card(
                modifier = Modifier
                    .size(150.dp, 100.dp)
                    .clip(RoundedCornerShape(12.dp)),
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),

                    ) {
                    // ImageRequest.Builder needs an Android Context, which is read here from the
                    // composition.
                    val context = LocalContext.current
                    // The skeleton drawable shows until the image loads, and then crossfades to
                    // it. A null contentDescription makes accessibility services skip the image.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(item.foto)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        placeholder = painterResource(R.drawable.skeleton),
                        contentScale = ContentScale.Crop
                    )
                }
            }

            // Because of fillMaxHeight, the whole strip to the right of the card is the tap
            // target, larger than the 20.dp icon.
            Box(
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .fillMaxHeight()
                    .clickable(
                        onClick = {
                            onClickOption(item.id)
                        }
                    ),
            ) {
                Icon(
                    painter = painterResource(R.drawable.more_vert),
                    contentDescription = "More options",
                    modifier = Modifier.align(Alignment.TopStart).size(20.dp),
                    tint = Color.Black
                )
            }
        }
        // The spacer and divider set each entry apart from the next one in a list.
        Spacer(
            modifier = Modifier.height(20.dp)
        )
        Divider(
            color = borderGray
        )
    }
}
