/*
 * Renders one user in the tag search results as a full-width tappable row with a 40 dp avatar, the
 * name, and a blue mark when isKOL is true.
 */
package mobile.android.tribun.tribun_me.screen.post.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import mobile.android.tribun.tribun_me.components.TribunMeAvatarIcon

/**
 * A user that can be tagged in a post: avatar, name and the verified mark; tapping the row picks
 * the user.
 */
@Composable
fun PostTagItem(
    modifier: Modifier = Modifier,
    imageUrl: String,
    fullName: String,
    isKOL: Boolean,
    onItemClick: () -> Unit,
) {
    // clickable comes after fillMaxWidth, so the whole width of the row answers a tap, not just
    // the name.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onItemClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TribunMeAvatarIcon(
            userName = fullName,
            avatarUrl = imageUrl,
            avatarSize = 40.dp,
        )
        Spacer(Modifier.width(12.dp))
        // weight(1f, fill = false) lets the name take at most the room left after the avatar and
        // the mark, but no more than it needs. A short name keeps the mark right beside it, and a
        // long one is cut with an ellipsis so the mark stays on screen.
        Text(
            text = fullName,
            modifier = Modifier.weight(1f, fill = false),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                color = Color(0xFF25282B),
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
            ),
        )
        // The 4 dp gap and the 16 dp mark appear only for isKOL users, and the icon carries its
        // own description so screen readers announce it.
        if (isKOL) {
            Spacer(Modifier.width(4.dp))
            Icon(
                painter = painterResource(R.drawable.ic_verified),
                contentDescription = "Verified",
                modifier = Modifier.size(16.dp),
                tint = Color(0xFF1DA1F2),
            )
        }
    }
}
