/*
 * Draws the rounded blue Filter pill with a shadow. The whole surface is one click target. An icon
 * and the word "Filter" always show. A white circular badge with the number follows only when
 * count is non-null. With null, the badge and its spacer are left out entirely, so the pill is
 * narrower.
 */
package mobile.android.tribun.features.recommendation.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The floating "Filter" pill of the recommendation feed. A count shows as a small badge; null shows
 * none.
 */
@Composable
fun FilterPill(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    count: Int? = null,
) {
    // contentColor White becomes the default color for the icon and the label, which set none of
    // their own.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(24.dp),
        color = Color(0xFF0967B2),
        contentColor = Color.White,
        shadowElevation = 4.dp
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null contentDescription, accessibility services announce only the "Filter"
            // text.
            Icon(imageVector = Icons.Filled.FilterList, contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(6.dp))
            Text("Filter", fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            // count is smart-cast to Int inside this block, so 3 renders as "3".
            if (count != null) {
                Spacer(Modifier.width(6.dp))
                Box(
                    modifier = Modifier
                        .size(18.dp)
                        .background(Color.White, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // The number uses the pill's own blue against the white circle.
                    Text(count.toString(), color = Color(0xFF0967B2), fontSize = 11.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}
