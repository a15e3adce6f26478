/*
 * Renders a composable label reading "Stop follow" plus the post owner's full name from the stored
 * FeedItem. The text uses a fixed color, 14sp and normal weight.
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty

private class FeedItemHeaderStopFollowLabel(
    private val feedItem: FeedItem
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = "Stop follow ${feedItem.post?.owner?.fullName.getValueOrEmpty()}",
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle(
                color = Color(0xFF25282B),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}
