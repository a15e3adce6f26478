/*
 * Draws a static loading placeholder for the playlist detail page out of Spacer blocks on a white
 * column. At the top is a 16:9 cover, then a long and a short title bar, then four fixed rows,
 * each with a 160×90 thumbnail and two text bars. It takes no input and reads no state, so it
 * looks the same however long the list turns out to be.
 */
package mobile.android.tribun.ui.playlist.detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One shared colour for every block, so changing it here recolours the whole placeholder.
 */
private val placeholder = Color(0xFFE8E8E8)

/**
 * Placeholder of the playlist detail while it loads: a cover, two title lines and video rows of the
 * same 90dp height as VideoListItem.
 */
@Composable
fun PlaylistDetailShimmer() {
    // The white full-size background hides whatever sits behind the screen while the real content
    // loads.
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // The height comes from the width: on a 360dp-wide screen, 360 × 9/16 gives a 202.5dp
        // cover.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .background(placeholder)
        )
        // Padding comes before fillMaxWidth, so the 0.7 fraction applies to the width left after
        // 32dp of side padding: at 360dp, (360 − 32) × 0.7 ≈ 229.6dp.
        Spacer(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                .fillMaxWidth(0.7f)
                .height(20.dp)
                .background(placeholder, RoundedCornerShape(4.dp))
        )
        // The bottom padding of 8dp separates this shorter bar from the first video row.
        Spacer(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp)
                .fillMaxWidth(0.4f)
                .height(14.dp)
                .background(placeholder, RoundedCornerShape(4.dp))
        )
        // The row count is fixed at four and does not depend on how many videos the playlist has.
        repeat(4) {
            Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                // 160×90 is a 16:9 ratio, the same as the cover above.
                Spacer(
                    modifier = Modifier
                        .width(160.dp)
                        .height(90.dp)
                        .background(placeholder, RoundedCornerShape(8.dp))
                )
                // The text column takes the width left in the row after the thumbnail and the 8dp
                // gap.
                Column(modifier = Modifier.padding(start = 8.dp)) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(14.dp)
                            .background(placeholder, RoundedCornerShape(4.dp))
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The 0.6 fraction makes the second bar shorter, so it looks like the wrapped
                    // end of a title.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth(0.6f)
                            .height(14.dp)
                            .background(placeholder, RoundedCornerShape(4.dp))
                    )
                }
            }
        }
    }
}
