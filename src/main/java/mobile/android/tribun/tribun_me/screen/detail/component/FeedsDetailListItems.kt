/*
 * Loading visuals for a post's comment list. LoadingItem shows a shimmer skeleton while the first
 * page loads, and PaginatingItem shows a small centred spinner below loaded comments while another
 * page loads. LoadingItem reuses FeedsDetailCommentShimmer with extra vertical padding, and each
 * placeholder shape gets its animation from shimmerEffect.
 */
package mobile.android.tribun.tribun_me.screen.detail.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import mobile.android.tribun.tribun_me.utils.shimmerEffect

/**
 * Placeholder rows drawn while the comments of a post load: an avatar circle beside a name bar and
 * a text bar for each row.
 */
@Composable
fun FeedsDetailCommentShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Always three skeleton rows, however many comments will arrive.
        repeat(3) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // clip comes before shimmerEffect, so anything shimmerEffect draws is cut to the
                // 40dp circle. The same order gives the bars their rounded corners.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .shimmerEffect()
                )
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Fractions apply to the width left beside the avatar and its 12dp gap. The
                    // name bar takes 40% of it and the text bar takes all of it, which mimics a
                    // short name above a longer line.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.4f)
                            .height(14.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .shimmerEffect()
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(14.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .shimmerEffect()
                    )
                }
            }
        }
    }
}

/** The comment list's first page is loading. */
@Composable
fun LoadingItem() {
    // The padding here sits outside the shimmer column and adds 16dp above and below the three
    // rows.
    FeedsDetailCommentShimmer(modifier = Modifier.padding(vertical = 16.dp))
}

/** A further page of comments is loading below the ones shown. */
@Composable
fun PaginatingItem() {
    // A full-width box with the spinner centred in it, so the 24dp indicator sits mid-row with
    // 16dp above and below.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = Color(0xFF0066B3),
            strokeWidth = 2.dp,
        )
    }
}
