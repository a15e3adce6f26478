/*
 * Renders one tappable user row with an avatar, a one-line bold name, an optional verified badge
 * and a gray follower-count line. The whole row and the avatar both call the same onProfileClick
 * callback. Inside the text column the name is given the leftover width, so long names are cut
 * with an ellipsis and the badge stays visible. A private preview draws the row with a very long
 * name to show that truncation.
 */
package mobile.android.tribun.tribun_me.screen.user.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobile.android.tribun.tribun_me.R
import mobile.android.tribun.tribun_me.components.TribunMeAvatarIcon
import mobile.android.tribun.tribun_me.utils.formatNumberComment

/**
 * Holds no state of its own: the caller passes in all display data and the click action, so the
 * row redraws only when those arguments change.
 */
@Composable
fun LikeRepostCommentItem(
    modifier: Modifier = Modifier,
    fullName: String,
    isKolUser: Boolean,
    avatarUrl: String,
    totalFollowers: Long,
    onProfileClick: () -> Unit,
){
    
    Row(
        modifier = modifier
            .clickable { onProfileClick() }
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // The avatar gets its own onClick that calls the same callback, so a tap on it opens
            // the profile just like a tap on the row.
            TribunMeAvatarIcon(
                userName = fullName,
                avatarUrl = avatarUrl,
                avatarSize = 48.dp,
                onClick = {onProfileClick()}
            )
        }
        
        Spacer(modifier = Modifier.width(12.dp))
        
        // weight(1f) gives this column whatever width is left after the 48dp avatar and 12dp
        // spacer, so text cannot push the row past the screen edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // IntrinsicSize.Max sizes this row to its content, up to the column's width. A short
            // name keeps the badge right beside it, and a long name is ellipsized through
            // weight(1f) while the badge still fits.
            Row(
                modifier = Modifier
                    .width(IntrinsicSize.Max),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = fullName,
                    modifier = Modifier.weight(1f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // This 4dp gap is added even when no badge follows.
                Spacer(modifier = Modifier.width(4.dp))
                if (isKolUser) {
                    Icon(
                        tint = Color(0xFF1DA1F2),
                        painter = painterResource(R.drawable.ic_verified),
                        contentDescription = "Verified",
                        modifier = Modifier
                            .size(16.dp)
                            .padding(end = 4.dp)
                    )
                }
                
            }
            // The count comes from formatNumberComment, and the label text is placed in front of
            // it.
            Text(
                text = "Pengikut ${formatNumberComment(totalFollowers)}",
                color = Color.Gray,
                fontSize = 14.sp,
            )
        }
    }
}

@Preview
@Composable
private fun LikeRepostCommentItemPreview() {
    // The repeated long name fills the available width, which shows the ellipsis together with the
    // verified badge.
    LikeRepostCommentItem(
        fullName = "Some random nameSome random nameSome random name",
        isKolUser = true,
        avatarUrl = "",
        totalFollowers = 10000,
        onProfileClick = {}
    )
}
