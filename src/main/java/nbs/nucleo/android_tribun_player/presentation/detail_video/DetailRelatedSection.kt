/*
 * Shows a "Video Lainnya" list of related videos for the detail screen, with a header row followed
 * by one VideoCard per item in the response. Tapping a card opens TribunNucleoDetailActivity for
 * that item. If the item list is null or empty, nothing is drawn.
 */
package nbs.nucleo.android_tribun_player.presentation.detail_video

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodOthersResponse
import mobile.android.tribun.tribunkit.components.VideoCard
import nbs.nucleo.android_tribun_player.TribunNucleoDetailActivity

@Composable
fun DetailRelatedSection(data : TribunDetailVodOthersResponse) {

    // Read during composition because CompositionLocal values are only available there, while the
    // onClick lambdas run later.
    val context = LocalContext.current

    // Comparing with true treats null items as false, so a null list and an empty list both skip
    // the whole section, header included.
    if (data.items?.isNotEmpty() == true){

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Section header
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title the rest of the row, so a long header is cut to one
                // line with an ellipsis.
                Text(
                    text = "Video Lainnya",
                    modifier = Modifier.weight(1f),
                    color = Color(0xFF25282B),
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleLarge
                )
            }
            // isRewatch is true only when the category xid equals "REWATCH" exactly; a null
            // category gives false.
            data.items?.forEach {
                //rewatch
                val isRewatch = it.category?.xid == "REWATCH"
                    // Live items show currentViews and other items show totalViews; a null
                    // isSponsored is shown as false.
                    VideoCard(
                        modifier = Modifier,
                        onClick = {
                            TribunNucleoDetailActivity.start(context, it.xid, it.isLive, isRewatch)
                        },
                        title = it.name,
                        thumbnail = it.cover?.url,
                        publishedDate = it.publishedAt,
                        category = it.category?.name,
                        isSponsored = it.isSponsored ?: false,
                        totalViews = if(it.isLive)it.currentViews else it.totalViews,
                        isLive = it.isLive
                    )
            }

        }

    }

}
