/*
 * Renders a tappable playlist card: a stacked thumbnail, a bold title, and a metadata line
 * combining video and view counts. Counts arrive as strings and are parsed to integers inside
 * ItemMetaData, so callers pass raw numeric text. The whole column, thumbnail included, forwards
 * taps to onClick.
 */
package mobile.android.tribun.ui.playlist.list.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import mobile.android.tribun.shared.common.utils.formatViews

@Composable
fun PlaylistItemCard(
    modifier: Modifier = Modifier,
    thumbnailUrl: String,
    title: String,
    videoCount: String,
    viewCount: String,
    onClick: () -> Unit,
) {
    // clickable is chained after fillMaxWidth, so the tap target spans the full card width.
    Column(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The fixed 200dp height keeps every card's thumbnail area the same size in a list.
        PlaylistCardStack(
            imageUrl = thumbnailUrl,
            modifier = Modifier.fillMaxWidth().height(200.dp),
        )

        Spacer(Modifier.height(8.dp))

        Text(
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight(700),
                letterSpacing = 0.15000000596046448.sp,
            ),
            text = title,
        )

        Spacer(Modifier.height(4.dp))
        ItemMetaData(videoCount = videoCount, viewCount = viewCount)
    }
}

@Composable
private fun ItemMetaData(
    modifier: Modifier = Modifier,
    videoCount: String,
    viewCount: String,
) {
    // Formatting the view count is cached per view count value
    val views = remember(viewCount) {
        // Non-numeric, empty or Int-overflowing text such as "3000000000" becomes 0 rather than
        // throwing.
        val count = viewCount.toIntOrNull() ?: 0
        formatViews(count)
    }

    // Unlike views, this is recomputed on every recomposition; "10" gives "10 Video" and "abc"
    // gives "0 Video", with number formatting following the default locale.
    val videoCountText = String.format("%d Video", videoCount.toIntOrNull() ?: 0)

    Text(
        text = "$videoCountText • $views",
        modifier = modifier,
        style = TextStyle(
            fontSize = 14.sp,
            lineHeight = 21.sp,
            fontWeight = FontWeight(400),
            color = Color(0xFF52575C),
            letterSpacing = 0.10000000149011612.sp,
        ),
    )
}

/**
 * The sample values show the metadata line as "10 Video • " followed by the result of
 * formatViews(1000000).
 */
@Composable
@Preview(showBackground = false)
private fun PlaylistItemCardPreview() {
    PlaylistItemCard(
        thumbnailUrl = "",
        title = "Misteri Dibalik Kisruh LPG yang Kini Membuat Masyarakat Geram",
        videoCount = "10",
        viewCount = "1000000",
        onClick = {},
    )
}
