/*
 * Draws one pill-shaped chip that shows a topic choice's subtitle and reports taps back with that
 * choice. The chip keeps no state of its own, so the caller decides which chip is selected.
 */
package mobile.android.tribun.ui.screens.home.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.model.topic.Choice
import mobile.android.tribun.shared.ui.theme.BorderGray as borderGray
import mobile.android.tribun.shared.ui.theme.GreyLight as greyLight
import mobile.android.tribun.shared.ui.theme.InActive as inActive
import mobile.android.tribun.shared.ui.theme.TribunRedOld as tribunRedOld

@Composable
fun ButtonTabs(
    onClick: (Choice) -> Unit,
    item: Choice,
    selected: Boolean
) {
    Box(
        modifier = Modifier.run {
            // Padding comes before background, so the 5dp sides stay outside the pill and leave
            // gaps between chips. When selected, the border is transparent rather than removed, so
            // the chip keeps the same size.
            this.height(30.dp)
                .padding(horizontal = 5.dp, vertical = 0.dp)
                .background(
                    color = if (selected) tribunRedOld else greyLight,
                    shape = RoundedCornerShape(50.dp)
                )
                .border(
                    width = 1.dp,
                    color = if (selected) Color.Transparent else borderGray,
                    shape = RoundedCornerShape(50.dp)
                )
                .clip(RoundedCornerShape(50.dp))
                .clickable {
                    // Only reports the tap. The chip turns red only after the caller recomposes it
                    // with selected set to true.
                    onClick(item)
                }
        },
        contentAlignment = Alignment.TopStart
    ) {

        // Its own align centers the text despite the box's TopStart. The explicit color, size and
        // weight override the matching bodyLarge values.
        Text(
            text = item.subtitle,
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 0.dp)
                .align(Alignment.Center),
            color = if (selected) Color.White else inActive,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge
        )

    }
}
