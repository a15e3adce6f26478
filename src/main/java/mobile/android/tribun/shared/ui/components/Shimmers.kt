/*
 * Draws loading placeholders built from a single shimmering box. ShimmerBox applies the shimmer
 * after the caller's modifier, and the list composables repeat it in rows shaped like news, video,
 * chip and notification items. Each list draws count items, so a count of zero or less draws
 * nothing. The itemCount overload only forwards to the count version.
 */
package mobile.android.tribun.shared.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** A loading placeholder shaped by [modifier], with the shimmer sweep. */
@Composable
fun ShimmerBox(modifier: Modifier = Modifier) {
    // The shimmer comes last in the chain, so a clip passed in modifier shapes it. The box has no
    // size beyond what modifier gives it.
    Box(modifier = modifier.shimmerEffect())
}

/** One placeholder row: a thumbnail and two text lines. */
@Composable
private fun ShimmerRow(thumbWidth: Int, thumbHeight: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        ShimmerBox(Modifier.size(thumbWidth.dp, thumbHeight.dp).clip(RoundedCornerShape(8.dp)))
        // weight(1f) gives the text lines the width left after the thumbnail and the 12 dp gap.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            ShimmerBox(Modifier.fillMaxWidth().height(16.dp).clip(RoundedCornerShape(4.dp)))
            // The second line is 60% wide so it reads as a shorter final line of text.
            ShimmerBox(Modifier.fillMaxWidth(0.6f).height(16.dp).clip(RoundedCornerShape(4.dp)))
        }
    }
}

/** [count] placeholder rows of a news list. */
@Composable
fun ShimmerNewsList(modifier: Modifier = Modifier, count: Int = 5) {
    // News rows use a 120 by 80 dp thumbnail, 20 dp narrower than the video rows.
    Column(modifier = modifier) { repeat(count) { ShimmerRow(120, 80) } }
}

/** [count] placeholder rows of a video list. */
@Composable
fun ShimmerVideoList(modifier: Modifier = Modifier, count: Int = 5) {
    Column(modifier = modifier) { repeat(count) { ShimmerRow(140, 80) } }
}

/** [count] placeholder blocks shaped by [modifier]. */
@Composable
fun ShimmerList(modifier: Modifier = Modifier, count: Int = 5) {
    // modifier is applied to each box rather than to the Column, so a size in it sizes every
    // block, and the blocks sit with no gap between them.
    Column { repeat(count) { ShimmerBox(modifier.clip(RoundedCornerShape(8.dp))) } }
}

/** A horizontal row of placeholder chips. */
@Composable
fun ShimmerHorizontalList(modifier: Modifier = Modifier, count: Int = 4) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A 16 dp corner radius on a 32 dp height rounds each chip into a pill.
        repeat(count) { ShimmerBox(Modifier.width(80.dp).height(32.dp).clip(RoundedCornerShape(16.dp))) }
    }
}

/** [count] placeholder rows of the notification list: an icon and two text lines. */
@Composable
fun ShimmerNotificationList(modifier: Modifier = Modifier, count: Int = 10) {
    Column(modifier = modifier) {
        repeat(count) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // A 40 dp circle stands in for the notification icon.
                ShimmerBox(Modifier.size(40.dp).clip(CircleShape))
                Column(modifier = Modifier.weight(1f)) {
                    ShimmerBox(Modifier.fillMaxWidth().height(14.dp).clip(RoundedCornerShape(4.dp)))
                    Spacer(Modifier.height(8.dp))
                    ShimmerBox(Modifier.fillMaxWidth(0.5f).height(12.dp).clip(RoundedCornerShape(4.dp)))
                }
            }
        }
    }
}

/** Same list, as called with itemCount. */
@Composable
fun ShimmerNotificationList(itemCount: Int, modifier: Modifier = Modifier) {
    ShimmerNotificationList(modifier = modifier, count = itemCount)
}
