/*
 * Provides two stateless user-list pieces: a shimmering placeholder row shown while users load,
 * and a centred empty state with an illustration, a title and a description for lists of likes,
 * reposts or tags. Both take a modifier that comes first in their chain, so the caller sets their
 * outer size and position. Neither piece reads data or handles input.
 */
package mobile.android.tribun.tribun_me.screen.user.component

import androidx.compose.foundation.Image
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.utils.shimmerEffect

/**
 * Placeholder of one user row: avatar circle, name and follower bars, and a follow button block.
 */
@Composable
fun UserListShimmer(modifier: Modifier = Modifier) {
    // The row has no start padding, only end, top and bottom, so the avatar circle sits at the
    // caller's start edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(end = 16.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // clip comes before shimmerEffect, so the sweep is drawn only inside the 48 dp circle.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .shimmerEffect()
        )
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the column all the width left after the 48 dp avatar and 12 dp gap. The
        // bar fractions are taken of that width. For example, a 360 dp row with 16 dp end padding
        // leaves 284 dp, giving a 142 dp name bar and an 85.2 dp second bar.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // This bar is half the column width and 14 dp tall, with rounded ends from the 10 dp
            // corners.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .height(14.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .shimmerEffect()
            )
            // This second, shorter bar is 30 percent of the width and 12 dp tall.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.3f)
                    .height(12.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .shimmerEffect()
            )
        }
    }
}

/**
 * Shown when nobody liked, reposted or was tagged in a post: an illustration, a title and a short
 * description.
 */
@Composable
fun LikeRepostEmptyView(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
) {
    // There are 32 dp side margins and 8 dp between the image, the title and the description.
    Column(
        modifier = modifier.padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The illustration has no content description, so screen readers skip it and read the
        // title and description instead.
        Image(
            painter = painterResource(id = R.drawable.ic_followers_not_found),
            contentDescription = null,
        )
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color(0xFF25282B),
                fontSize = 16.sp,
                fontWeight = FontWeight.W700,
                lineHeight = 24.sp
            )
        )
        // The description is centred, grey and 14 sp with a 21 sp line height, and it wraps onto
        // as many lines as it needs.
        Text(
            text = description,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color(0xFFA0A4A8),
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                lineHeight = 21.sp
            )
        )
    }
}
