/*
 * Lays out a vertically scrollable column of placeholder blocks: a full-width 4:3 block, two short
 * title bars, a thin divider, four full-width lines, a row of three rounded chips, then another
 * title bar, a 4:3 block and two more bars. Each block is built by passing a sized Modifier
 * through shimmerEffect and giving the returned Modifier to an empty Box. The function takes no
 * data and no callbacks, and the scroll offset is its only remembered state. A caller's modifier
 * is applied first, ahead of the column's own width, scroll and white background.
 */
package mobile.android.tribun.tribunkit.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun VODHorizontalLoading(
    modifier: Modifier = Modifier
) {
    // The scroll offset is remembered across recompositions and starts over at zero when this
    // composable leaves the composition.
    val scrollState = rememberScrollState()
    // Because the column scrolls vertically, its children get no height limit, so the fixed
    // heights and aspect ratios below set the total height of the content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The height is derived from the width. On a 360dp-wide column this block is 360 × 3/4 =
        // 270dp tall.
        Box(
            modifier = shimmerEffect(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(4f / 3f)
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The bar takes 0.3 of the column width, so 108dp on a 360dp column. The padding comes
        // after the height, so it sits inside the 32dp instead of adding to it.
        Box(
            modifier = shimmerEffect(
                modifier = Modifier
                    .fillMaxWidth(0.3f)
                    .height(32.dp)
                    .padding(horizontal = 16.dp, vertical = 4.dp)
            )
        )

        Box(
            modifier = shimmerEffect(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .height(28.dp)
                    .padding(horizontal = 16.dp, vertical = 4.dp)
            )
        )

        Spacer(modifier = Modifier.height(12.dp))

        HorizontalDivider(thickness = 0.5.dp, color = Color.Gray)

        Spacer(modifier = Modifier.height(12.dp))

        // Four identical 28dp lines are stacked with no spacers between them, 112dp in all. Only
        // the 2dp vertical padding inside each one separates them.
        Box(
            modifier = shimmerEffect(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(28.dp)
                    .padding(horizontal = 16.dp, vertical = 2.dp)
            )
        )

        Box(
            modifier = shimmerEffect(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(28.dp)
                    .padding(horizontal = 16.dp, vertical = 2.dp)
            )
        )

        Box(
            modifier = shimmerEffect(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(28.dp)
                    .padding(horizontal = 16.dp, vertical = 2.dp)
            )
        )

        Box(
            modifier = shimmerEffect(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(28.dp)
                    .padding(horizontal = 16.dp, vertical = 2.dp)
            )
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The row adds 16dp at each side and 12dp above and below around the three chips.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A radius of 14dp is half the 28dp height, so each chip gets fully rounded ends. This
            // chip has only vertical padding, while the next two also carry 16dp of horizontal
            // padding inside their 128dp width.
            Box(
                modifier = shimmerEffect(
                    modifier = Modifier
                        .width(128.dp)
                        .height(28.dp)
                        .padding(vertical = 2.dp)
                ).clip(RoundedCornerShape(14.dp))
            )
            Box(
                modifier = shimmerEffect(
                    modifier = Modifier
                        .width(128.dp)
                        .height(28.dp)
                        .padding(horizontal = 16.dp, vertical = 2.dp)
                ).clip(RoundedCornerShape(14.dp))
            )
            Box(
                modifier = shimmerEffect(
                    modifier = Modifier
                        .width(128.dp)
                        .height(28.dp)
                        .padding(horizontal = 16.dp, vertical = 2.dp)
                ).clip(RoundedCornerShape(14.dp))
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        Box(
            modifier = shimmerEffect(
                modifier = Modifier
                    .fillMaxWidth(0.3f)
                    .height(32.dp)
                    .padding(horizontal = 16.dp, vertical = 4.dp)
            )
        )

        // Width is 0.9 of the column and height follows the 4:3 ratio: 324dp by 243dp on a 360dp
        // column, with the padding inside that box.
        Box(
            modifier = shimmerEffect(
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .aspectRatio(4f / 3f)
                    .padding(horizontal = 16.dp, vertical = 4.dp)
            )
        )

        // These last two bars repeat the 0.3- and 0.6-width title bars from the top, placed after
        // the second 4:3 block.
        Box(
            modifier = shimmerEffect(
                modifier = Modifier
                    .fillMaxWidth(0.3f)
                    .height(32.dp)
                    .padding(horizontal = 16.dp, vertical = 4.dp)
            )
        )

        Box(
            modifier = shimmerEffect(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .height(28.dp)
                    .padding(horizontal = 16.dp, vertical = 4.dp)
            )
        )
    }
}
