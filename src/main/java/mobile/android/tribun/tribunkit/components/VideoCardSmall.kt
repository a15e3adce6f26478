/*
 * Renders a compact list row for one video: a text column with the title and a section and time
 * line, a fixed 150 by 100 dp cover thumbnail, and a "more" icon, with a divider below. Two
 * callbacks leave the component. A tap on the outer column calls onClickDetail, and a tap on the
 * icon box calls onClickOption with the item's xid. No state is held, and every value is read from
 * the VideoDetailData passed in on each recomposition.
 */
package mobile.android.tribun.tribunkit.components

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
import mobile.android.tribun.core.domain.model.VideoDetailData
import mobile.android.tribun.tribunkit.R
import mobile.android.tribun.tribunkit.helper.Util
import mobile.android.tribun.tribunkit.themes.TribunColor
import mobile.android.tribun.tribunkit.themes.BorderGray as borderGray

/**
 * The caller's modifier is applied only to the outer column, so any sizing or padding passed in
 * wraps the row and the divider together.
 */
@Composable
fun VideoCardSmall(
    modifier: Modifier = Modifier,
    item: VideoDetailData,
    onClickDetail: () -> Unit = {},
    onClickOption: (String) -> Unit = {},
) {
    // This clickable covers the title, the thumbnail and the divider area. The icon box below has
    // its own clickable, and the innermost clickable takes a tap on the icon instead of this one.
    Column(
        modifier = modifier.clickable { onClickDetail() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed 100 dp height matches the thumbnail height, so the text column and the icon
        // box, both using fillMaxHeight, line up with the image.
        Row(
            modifier = Modifier
                .background(Color.White)
                .height(100.dp)
                .padding(horizontal = 5.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // As the only weighted child, this column gets all the width left after the fixed card
            // and the icon box, whatever the weight value is.
            Column(
                modifier = Modifier
                    .weight(0.6f)
                    .fillMaxHeight()
                    .padding(5.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // A null title shows as empty text, and long titles are cut to three lines ending
                // in an ellipsis.
                Text(
                    text = item.title ?: "",
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.bodyLarge
                )

                // SpaceBetween on the parent column pushes this line to the bottom while the title
                // stays at the top. A null publishedAt is passed to formatTimeAgo as an empty
                // string.
                Text(
                    text = "${item.section}  •  ${Util.formatTimeAgo(item.publishedAt ?: "")}",
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The clip rounds the thumbnail's corners at 12 dp.
            Card(
                modifier = Modifier
                    .size(150.dp, 100.dp)
                    .clip(RoundedCornerShape(12.dp))
            ) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxHeight()
                        .background(borderGray),
                    contentAlignment = Alignment.TopStart
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The request is rebuilt on each composition from the current context. The
                        // broken drawable is shown if loading the cover fails, and crossfade fades
                        // the loaded image in.
                        val request =
                            ImageRequest.Builder(LocalContext.current)
                                .data(item.cover)
                                .crossfade(true)
                                .error(R.drawable.broken)
                                .build()
                        // FillHeight scales the image to the card height and keeps its aspect
                        // ratio. The skeleton placeholder shows while the image loads.
                        AsyncImage(
                            model = request,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxHeight(),
                            placeholder = painterResource(R.drawable.img_skeleton),
                            contentScale = ContentScale.FillHeight,
                        )
                    }
                }
            }
            // The padding and fillMaxHeight make the touch target span the full row height, not
            // just the 20 dp icon.
            Box(
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .fillMaxHeight()
                    .clickable { onClickOption(item.xid) },
                contentAlignment = Alignment.TopStart,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_more_vert),
                    contentDescription = "More options",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .size(20.dp),
                    tint = Color.Black
                )
            }
        }
        // The vertical padding separates this row from the next item in a list.
        Divider(
            modifier = Modifier.padding(vertical = 10.dp),
            color = TribunColor.borderGray
        )
    }

}
