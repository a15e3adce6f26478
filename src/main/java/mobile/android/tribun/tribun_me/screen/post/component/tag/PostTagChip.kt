/*
 * Draws a rounded, bordered chip for one tagged user: a remove button, the username, then a blue
 * verified badge only when isVerified is true. The chip holds no state; removal happens only
 * through the caller's onRemove callback. Wrapper simply runs its content with nothing added.
 */
package mobile.android.tribun.tribun_me.screen.post.component.tag

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.tribun_me.R

/**
 * The caller owns the tag list and must drop this entry in onRemove. The passed modifier goes to
 * the outer Surface only.
 */
@Composable
fun PostTagChip(
    modifier: Modifier = Modifier,
    username: String,
    isVerified: Boolean,
    onRemove: () -> Unit
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(50),
        color = Color.White,
        border = BorderStroke(1.dp, Color(0xffa0a4a8)),
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(
                    horizontal = 12.dp,
                    vertical = 6.dp,
                )
        ) {
            Box(
                modifier = Modifier
                    .clip(shape = CircleShape)
                    .background(color = Color(0xff929495))
                ,
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painterResource(R.drawable.ic_cancel),
                    contentDescription = "Remove",
                    modifier = Modifier
                        .padding(3.dp)
                        .size(14.dp)
                        .clickable(onClick = onRemove),
                    tint = Color.White
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = username,
                color = Color(0xff52575c),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
            // This spacer is added even when there is no badge, which leaves a 4dp gap before the
            // end padding.
            Spacer(modifier = Modifier.width(4.dp))
            if (isVerified) {
                val color = Color(0xff2196f3)
                Icon(
                    painterResource(R.drawable.ic_verified),
                    contentDescription = "Verified",
                    modifier = Modifier.size(16.dp),
                    tint = color
                )
            }
        }
    }
}


/**
 * Calls content once, with no layout, state or modifier of its own.
 */
@Composable
fun Wrapper(content: @Composable () -> Unit) {
    content()
}
