/*
 * Shows a location as one row: a 24 dp icon kept in its own colours, then the place name in small
 * grey text held to one line.
 */
package mobile.android.tribun.tribun_me.screen.post.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import mobile.android.tribun.tribun_me.R

/**
 * The chosen location of a post: a location icon followed by the place name.
 */
@Composable
fun PostLocationComponent(
    modifier: Modifier = Modifier,
    location: String,
) {
    // The items sit 4 dp apart and are centred vertically, so the 24 dp icon and the 18 sp text
    // line share one centre line.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified leaves the drawable's own colours untouched. contentDescription null
        // keeps the icon out of accessibility, leaving the text beside it to be read.
        Icon(
            painter = painterResource(R.drawable.ic_add_location),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
        // A long place name is cut to a single line ending in an ellipsis, so the row never grows
        // taller.
        Text(
            text = location,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = Color(0xFFA0A4A8),
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                letterSpacing = 0.4.sp,
                lineHeight = 18.sp
            )
        )
    }
}
