/*
 * Holds one post and, when invoked inside composition, draws a single text label built from that
 * post owner's full name.
 */
package mobile.android.tribun.tribun_me.screen.detail.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.utils.getValueOrEmpty

internal class StopFollowTextContent(private val postDetail: Post?) {
    @Composable
    operator fun invoke() {
        // Long owner names are cut to two lines and end in an ellipsis; the style fixes a dark
        // gray colour, a 14sp size and the normal 400 weight.
        Text(
            text = "Stop follow ${postDetail?.owner?.fullName.getValueOrEmpty()}",
            style = TextStyle(
                color = Color(0xFF25282B),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}
